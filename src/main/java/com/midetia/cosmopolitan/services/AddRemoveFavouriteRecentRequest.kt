/*
 * Sends a POST through the receiving RequestBuilder and reports the result to the caller's success
 * or failure callback. The body is first read as a CommonSuccessResponse. With an OK status, the
 * stop-charge and bulk-order event types read the body again as their own response types and pass
 * it through ParseHTTPResponses. Every other event type gets the common response. A null body or a
 * non-OK status becomes a CustomError built from the status code, the parsed error body and the
 * response time. Exceptions are reported from a coroutine launched on coroutineScope, and the HTTP
 * client is closed in the finally block after every attempt.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CommonSuccessResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.LocationsUUIDRequest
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

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RequestBuilder.addRemoveFavouriteRecentRequest(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    token: String,
    requestBody: Any?,
    success: ((responseTime: Double, responseObject: Any?) -> Unit),
    failure: ((error: CustomError) -> Unit)
) {
    try {
        // callPostApi runs inside withContext, so any exception it throws is rethrown here and
        // reaches the catch below.
        val response = withContext(CoroutineExceptionLogger(CoroutineExceptionHandler)) {
            // requestBody must be a LocationsUUIDRequest or null. Any other type makes this cast
            // throw, and the catch turns that into a 248 failure.
            callPostApi(eventType, chargingParameters, token, requestBody as LocationsUUIDRequest?)
        }
        // Measured once and reused by every success path. The failure paths call responseTime()
        // again on the same response.
        val responseTime = response.responseTime()

        // A body that cannot be deserialized throws here rather than producing null, so it ends in
        // the catch block.
        when (val responseObject = response.body<CommonSuccessResponse>()) {
            null -> {
                failure(
                    CustomError(
                        response.status.value,
                        getErrorModel(response.bodyAsText()),
                        response.responseTime()
                    )
                )
            }

            else -> {
                // Only exactly 200 counts as success. A 201 or 204 falls through to the failure
                // branch below, even though its body was read.
                when (response.status) {
                    HttpStatusCode.OK -> {
                        when (eventType) {
                            // These event types expect the body to be a QRStopChargeResponse. A
                            // body that cannot be read as one makes the read throw, and the catch
                            // block turns that into a 248 failure.
                            AtherEventType.STOP_CHARGE_QR,
                            AtherEventType.STOP_CHARGE_SEMI_PRIVATE ->
                                ParseHTTPResponses.getStopChargeData(
                                    qrStopChargeResponse = response.body<QRStopChargeResponse>(),
                                    success = { chargingSessionData ->
                                        success(responseTime, chargingSessionData)
                                    }
                                )

                            // The caller receives the parsed bulk order data, not the response
                            // object.
                            AtherEventType.GENERATE_BULK_ORDER ->
                                ParseHTTPResponses.getGenerateBulkOrderData(
                                    generateBulkOrderResponse = response.body<GenerateBulkOrderResponse>(),
                                    success = { generateBulkOrderData ->
                                        success(responseTime, generateBulkOrderData)
                                    }
                                )

                            else -> success(responseTime, responseObject)
                        }
                    }

                    else -> {   // Response received with a non-OK status
                        failure(
                            CustomError(
                                response.status.value,
                                getErrorModel(response.bodyAsText()),
                                response.responseTime()
                            )
                        )
                    }
                }
            }
        }
    } catch (exception: Exception) {
        // Failure is delivered from a new coroutine on Dispatchers.Default. The callback can
        // therefore run on another thread after this function has returned and after the finally
        // block has closed the client.
        coroutineScope.launch(Dispatchers.Default) {
            exception.printStackTrace()
            // Only ResponseException keeps the server's status, error body and timing; for
            // example, a 404 gives code 404. Every other exception becomes code 248, with the
            // exception message as the middle field of ErrorModel.
            when (exception) {
                is ResponseException -> {
                    printLogs("API Exception: ${exception.message} ::: $exception")
                    failure(
                        CustomError(
                            exception.response.status.value,
                            getErrorModel(exception.response.bodyAsText()),
                            exception.response.responseTime()
                        )
                    )
                }

                is DoubleReceiveException, is NoTransformationFoundException -> {
                    printLogs("Serialization Exception: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }

                is HttpRequestTimeoutException -> {
                    printLogs("HttpRequestTimeoutException: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }

                is CancellationException -> {
                    printLogs("CancellationException: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }

                else -> {
                    printLogs("Exception: ${exception.message} ::: $exception")
                    failure(CustomError(248, ErrorModel("", exception.message, "")))
                }
            }
        }
    } finally {
        // Runs on success, on failure and on exception, before the launched failure coroutine may
        // have finished.
        closeHttpClient()
    }
}
