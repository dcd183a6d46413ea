/*
 * Sends a stop-charge or bulk-order request through executeStopChargeRequest and turns the outcome
 * into a success or failure callback, or a rethrown cancellation. A 200 response is read as a
 * typed body chosen by the event type. It is then handed, with the builder's response time, to a
 * ParseHTTPResponses helper or straight to success. Any other status, and any thrown exception,
 * becomes a CustomError for failure. Every call closes the builder's HTTP client when invoke
 * finishes.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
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

internal class StopChargingRequest(
    private val builder: RequestBuilder,
    private val eventType: AtherEventType,
    private val chargingParameters: ChargingParameters,
    private val token: String,
    private val requestBody: Any?,
    private val success: (timeTaken: Double?, responseBody: Any?) -> Unit,
    private val failure: (error: CustomError) -> Unit,
) {

    /**
     * Suspends until the request completes and a callback has run, so it must be called from a
     * coroutine; the builder's client is closed by the time it returns.
     */
    @Throws(NoTransformationFoundException::class, NoTransformationFoundException::class)
    suspend fun invoke() {
        try {
            // withContext rethrows any exception from the block to this caller, so request errors
            // reach the catch below.
            val httpResponse: HttpResponse = withContext(StopChargingExceptionHandler(CoroutineExceptionHandler)) {
                executeStopChargeRequest(
                    eventType = eventType,
                    chargingParameters = chargingParameters,
                    requestBody = requestBody,
                    token = token
                )
            }
            // Measured once here and passed to success; the failure branch asks the builder again.
            val time = builder.responseTime(httpResponse)
            // The body is read only for a 200, as the response type of the event.
            val response: Any? = when {
                // Any status other than 200 gives null, so a 201 or 204 also goes to the failure
                // branch.
                httpResponse.status != HttpStatusCode.OK -> null
                // Only GENERATE_BULK_ORDER reads a GenerateBulkOrderResponse; every other event
                // type, both stop-charge types included, reads a QRStopChargeResponse, and a body
                // that does not fit throws an exception handled below.
                eventType == AtherEventType.GENERATE_BULK_ORDER -> httpResponse.body<GenerateBulkOrderResponse>()
                else -> httpResponse.body<QRStopChargeResponse>()
            }
            if (response != null && httpResponse.status == HttpStatusCode.OK) {
                // Event types outside these three named cases get the raw QRStopChargeResponse
                // passed to success unparsed.
                when (eventType) {
                    // The cast matches the type read above, chosen by the same event type; success
                    // is wrapped so the measured time travels with the data the parser passes on.
                    AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> ParseHTTPResponses.getStopChargeData(
                        qrStopChargeResponse = response as QRStopChargeResponse, success = { success(time, it) }
                    )

                    AtherEventType.GENERATE_BULK_ORDER -> ParseHTTPResponses.getGenerateBulkOrderData(
                        generateBulkOrderResponse = response as GenerateBulkOrderResponse, success = { success(time, it) }
                    )

                    else -> success(time,response)
                }
            } else {
                // The error body is read as text here; the typed body above is read only for a 200.
                failure(
                    CustomError(
                        httpResponse.status.value,
                        builder.getErrorModel(httpResponse.bodyAsText()),
                        builder.responseTime(httpResponse),
                    ),
                )
            }
        } catch (exc: Exception) {
            // Failures are reported on the default dispatcher before this returns and before the
            // client is closed.
            withContext(Dispatchers.Default) {
                // The stack trace is printed for every exception, cancellation included, before
                // the category log line.
                exc.printStackTrace()
                // Every non-HTTP failure is reported with code 248, with an empty status and empty
                // error; only the message text and the log prefix tell the cases apart.
                when (exc) {
                    is ResponseException -> {
                        // Status, error body and time come from the response carried by the
                        // exception, so this case reports like the non-200 path above.
                        printLogs("API Exception: " + exc.message + " ::: $exc")
                        failure(
                            CustomError(
                                exc.response.status.value,
                                builder.getErrorModel(
                                    errorString = exc.response.bodyAsText()
                                ),
                                builder.responseTime(exc.response),
                            ),
                        )
                    }

                    is NoTransformationFoundException, is DoubleReceiveException -> {
                        // Reached, for example, when a 200 body does not match the type chosen for
                        // the event.
                        printLogs("Serialization Exception: " + exc.message + " ::: $exc")
                        failure(
                            CustomError(
                                248,
                                ErrorModel(
                                    status = "",
                                    message = exc.message,
                                    error = "",
                                ),
                            ),
                        )
                    }

                    is HttpRequestTimeoutException -> {
                        // No response exists here, so unlike the HTTP cases no response time is
                        // passed.
                        printLogs("HttpRequestTimeoutException: " + exc.message + " ::: $exc")
                        failure(
                            CustomError(
                                248,
                                ErrorModel(
                                    status = "",
                                    message = exc.message,
                                    error = "",
                                ),
                            ),
                        )
                    }

                    is CancellationException -> {
                        // Cancellation is rethrown, not reported as a failure.
                        printLogs("CancellationException: " + exc.message + " ::: $exc")
                        // The rethrow leaves invoke after the finally block closes the client; on
                        // the JVM this is the class coroutine cancellation uses.
                        throw exc
                    }

                    else -> {
                        // Catches anything else from the try, including an exception from
                        // getErrorModel or from the success callback, so a throwing success
                        // callback is followed by a failure call.
                        printLogs("Exception: " + exc.message + " ::: $exc")
                        failure(
                            CustomError(
                                248,
                                ErrorModel(
                                    status = "",
                                    message = exc.message,
                                    error = "",
                                ),
                            ),
                        )
                    }
                }
            }

        } finally {
            // Runs on every path, after the success or failure callback has run.
            builder.closeHttpClient()
        }
    }
}
