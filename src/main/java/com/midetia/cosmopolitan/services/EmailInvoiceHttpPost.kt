/*
 * Sends an email-invoice POST through the RequestBuilder and reports the outcome through the
 * success or failure callback. For successful stop-charge events the body is read as a
 * QRStopChargeResponse, and in every other case as a CommonSuccessResponse. A 200 response with a
 * body goes to a ParseHTTPResponses parser with a callback wrapper, or straight to success. Any
 * other status becomes a CustomError. Exceptions are mapped to CustomError values inside a
 * coroutine launched on coroutineScope, and the HTTP client is closed in finally whichever path is
 * taken.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.EmailInvoiceRequest
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun RequestBuilder.emailInvoiceHttpPost(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    token: String,
    requestBody: Any?,
    success: (responseTime: Double, responseBody: Any?) -> Unit,
    failure: (error: CustomError) -> Unit
) {
    // Used as the context for the request below; an exception thrown by postEmailInvoice still
    // propagates out of withContext to the catch block here.
    val emailInvoiceExceptionHandler =
        EmailInvoiceExceptionHandler(CoroutineExceptionHandler.Key)
    try {
        // requestBody is cast to EmailInvoiceRequest?, so a non-null body of another type throws
        // ClassCastException, which the generic branch reports as code 248.
        val httpResponse = withContext(emailInvoiceExceptionHandler) {
            postEmailInvoice(eventType, chargingParameters, requestBody as EmailInvoiceRequest?, token)
        }

        // Read once here and handed to the success callbacks; the error path reads it again from
        // the response.
        val responseTime = httpResponse.responseTime()

        // Deserializing the body may throw NoTransformationFoundException or
        // DoubleReceiveException, which the catch block turns into error code 248.
        val responseBody: Any? =
            if (httpResponse.status == HttpStatusCode.OK &&
                (eventType == AtherEventType.STOP_CHARGE_QR || eventType == AtherEventType.STOP_CHARGE_SEMI_PRIVATE)
            ) {
                // Chosen only when the status is OK and the event is a stop-charge type, e.g. a
                // 200 for STOP_CHARGE_QR; a 200 for any other event, or any non-200 status, takes
                // the CommonSuccessResponse branch.
                httpResponse.body<QRStopChargeResponse>()
            } else {
                httpResponse.body<CommonSuccessResponse>()
            }

        // A null body or any status other than 200, even another 2xx such as 201, goes to the
        // failure branch.
        if (responseBody != null && httpResponse.status == HttpStatusCode.OK) {
            when (eventType) {
                AtherEventType.STOP_CHARGE_QR , AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                    // For these events the body was deserialized as a QRStopChargeResponse above.
                    val stopChargeResponse = responseBody as QRStopChargeResponse
                    // The parser receives a wrapper holding success and responseTime, so it
                    // delivers the extracted data through success itself instead of this function
                    // calling success.
                    ParseHTTPResponses.getStopChargeData(
                        stopChargeResponse,
                        EmailInvoiceChargingSessionCallback(success, responseTime)
                    )
                }
                AtherEventType.GENERATE_BULK_ORDER -> {
                    val orderBulkResponse = responseBody as GenerateBulkOrderResponse
                    ParseHTTPResponses.getGenerateBulkOrderData(
                        orderBulkResponse,
                        EmailInvoiceGenerateBulkOrderCallback(success, responseTime)
                    )
                }
                else -> {
                    // Events without a dedicated parser get the deserialized body as it is.
                    success.invoke(responseTime, responseBody)
                }
            }
        } else {
            // The raw response text goes through getErrorModel so the caller gets the server's
            // error together with the HTTP status code.
            val error = CustomError(
                httpResponse.status.value,
                getErrorModel(httpResponse.bodyAsText()),
                httpResponse.responseTime()
            )
            failure.invoke(error)
        }
    } catch (e: Exception) {
        // Failure is invoked from a coroutine launched on Dispatchers.Default, so this function
        // can return, and finally can close the client, before the failure callback runs.
        coroutineScope.launch(Dispatchers.Default) {
            e.printStackTrace()
            when (e) {
                is ResponseException -> {
                    printLogs("API Exception: ${e.message} ::: $e")
                    val error = CustomError(
                        e.response.status.value,
                        getErrorModel(e.response.bodyAsText()),
                        e.response.responseTime()
                    )
                    failure.invoke(error)
                }

                is NoTransformationFoundException, is DoubleReceiveException -> {
                    printLogs("Serialization Exception: ${e.message} ::: $e")
                    val error = CustomError(
                        248,
                        ErrorModel("", e.message, ""),
                    )
                    failure.invoke(error)
                }

                is HttpRequestTimeoutException -> {
                    printLogs("HttpRequestTimeoutException: ${e.message} ::: $e")
                    val error = CustomError(
                        248,
                        ErrorModel("", e.message, ""),
                    )
                    failure.invoke(error)
                }

                is java.util.concurrent.CancellationException -> {
                    printLogs("CancellationException: ${e.message} ::: $e")
                    val error = CustomError(
                        248,
                        ErrorModel("", e.message, ""),
                    )
                    failure.invoke(error)
                }
                else -> {
                    printLogs("Exception: ${e.message} ::: $e")
                    val error = CustomError(
                        248,
                        ErrorModel("", e.message, ""),
                    )
                    failure.invoke(error)
                }
            }
        }
    } finally {
        // Runs after success, after a non-OK status and after an exception alike.
        closeHttpClient()
    }
}
