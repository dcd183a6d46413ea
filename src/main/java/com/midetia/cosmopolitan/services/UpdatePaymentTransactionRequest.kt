/*
 * Posts a payment-transaction update through the receiver's postPaymentTransaction and reports the
 * result through the success or failure callback. A 200 response is decoded. For stop-charge and
 * bulk-order event types it then passes through a ParseHTTPResponses helper before success
 * receives it with the measured response time. Any other status becomes a CustomError holding the
 * status code, the parsed error body and the time. Thrown exceptions are mapped to CustomError
 * inside a launched Default coroutine, and the HTTP client is closed in finally on every path.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentTransactionResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder

import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RequestBuilder.updatePaymentTransactionRequest(eventType: AtherEventType, chargingParameters: ChargingParameters, token: String, requestBody: Any?, success: (timeTaken: Double, data: Any) -> Unit, failure: (error: CustomError) -> Unit) {
    try {
        // The handler ignores what it receives, but exceptions thrown by the post still leave
        // withContext and reach the catch below.
        withContext(CoroutineExceptionHandler { _, _ -> }) {
            postPaymentTransaction(eventType, chargingParameters, requestBody, token)
        }.also { response: HttpResponse ->
            val timeTaken = responseTime(response)
            // The body is decoded only on a 200, so any other status leaves data null and sends
            // control to the error branch.
            val data: Any? = if (response.status == HttpStatusCode.OK) response.body<PaymentTransactionResponse>() else null

            if (data != null && response.status == HttpStatusCode.OK) {
                when (eventType) {
                    // Both stop-charge event types share one parser, and success receives what
                    // that parser hands to its callback rather than the raw body.
                    AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> ParseHTTPResponses.getStopChargeData(data as QRStopChargeResponse) {
                        success(timeTaken, it)
                    }
                    AtherEventType.GENERATE_BULK_ORDER -> ParseHTTPResponses.getGenerateBulkOrderData(data as GenerateBulkOrderResponse) {
                        success(timeTaken, it)
                    }
                    else -> success(timeTaken, data)
                }
            } else {
                // This branch is reached for any non-200 status, and getErrorModel parses the text
                // body so that failure carries the server's error fields. For example, a 404 gives
                // CustomError(404, parsed body, time).
                val errorCode = response.status.value
                val error = getErrorModel(response.bodyAsText())
                val time = responseTime(response)
                failure(CustomError(errorCode, error, time))
            }
        }
    } catch (e: Exception) {
        // Handling runs in a new coroutine on coroutineScope, so this function returns without
        // waiting for failure to be called, and finally closes the client.
        coroutineScope.launch(Dispatchers.Default) {
            e.printStackTrace()
            when (e) {
                is ResponseException -> {
                    // A ResponseException still carries its response, so it is reported like a
                    // non-200 status, with its real code and body.
                    printLogs("API Exception: ${e.message} ::: $e")
                    val response = e.response
                    val errorCode = response.status.value
                    val error = getErrorModel(response.bodyAsText())
                    val time = responseTime(response)
                    failure(CustomError(errorCode, error, time))
                }
                is NoTransformationFoundException, is DoubleReceiveException -> {
                    // Decoding failures, timeouts, cancellation and all other exceptions share
                    // code 248, with only the exception message filled in.
                    printLogs("Serialization Exception: ${e.message} ::: $e")
                    failure(CustomError(
                            248,
                            ErrorModel(status = "", message = e.message, error = "")
                    ))
                }
                is HttpRequestTimeoutException -> {
                    printLogs("HttpRequestTimeoutException: ${e.message} ::: $e")
                    failure(CustomError(
                            248,
                            ErrorModel(status = "", message = e.message, error = "")
                    ))
                }
                is CancellationException -> {
                    printLogs("CancellationException: ${e.message} ::: $e")
                    failure(CustomError(
                            248,
                            ErrorModel(status = "", message = e.message, error = "")
                    ))
                }
                else -> {
                    printLogs("Exception: ${e.message} ::: $e")
                    failure(CustomError(
                            248,
                            ErrorModel(status = "", message = e.message, error = "")
                    ))
                }
            }
        }
    } finally {
        // This runs after success, after an error status, and after a thrown exception alike.
        closeHttpClient()                                                                   //Close the HttpClient
    }
}
