/*
 * Sends one POST request for a charging event and reports the outcome through one of two
 * callbacks. The event type chooses the URL, the type the body is read as, and any
 * ParseHTTPResponses helper that shapes the success value. Status 200 calls success with the
 * response time, other statuses call failure, and exceptions call failure from a coroutine on
 * requestBuilder's scope. closeHttpClient runs when invoke ends, on every path.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.StartChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.HTTPClientService
import com.midetia.cosmopolitan.helpers.ParseHTTPResponses
import com.midetia.cosmopolitan.helpers.printLogs
import com.midetia.cosmopolitan.networking.RequestBuilder
import io.ktor.client.call.DoubleReceiveException
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * requestBody is sent as given and token becomes the Authorization header; success receives the
 * response time and the result, failure a CustomError.
 */
internal class SemiPrivateChargeRequest(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val chargingParameters: ChargingParameters,
    private val token: String,
    private val requestBody: Any?,
    private val success: (Double, Any) -> Unit,
    private val failure: (CustomError) -> Unit
) {
    suspend operator fun invoke() {
        try {
            try {
                // withContext adds the logger to the context of the request block; an exception
                // thrown inside still propagates out of withContext to the catch below.
                val mResponse: HttpResponse = withContext(CoroutineExceptionLogger(CoroutineExceptionHandler)) {
                    val enterpriseAuthToken = token
                    val url: String
                    // Only the two semi-private events and the bulk order get a URL; the first two
                    // build it from chargingParameters, and any other event posts to an empty
                    // string.
                    when (eventType) {
                        AtherEventType.START_CHARGE_SEMI_PRIVATE -> {
                            url = getAPIURL(AtherEventType.START_CHARGE_SEMI_PRIVATE, chargingParameters)
                        }
                        AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                            url = getAPIURL(AtherEventType.STOP_CHARGE_SEMI_PRIVATE, chargingParameters)
                        }
                        AtherEventType.GENERATE_BULK_ORDER -> {
                            url = getAPIURL(AtherEventType.GENERATE_BULK_ORDER)
                        }
                        else -> {
                            url = ""
                        }
                    }
                    HTTPClientService.httpClient.post(url) {
                        setBody(requestBody)
                        // AuthHeaderInitializer appends the token exactly as passed, so any scheme
                        // prefix must already be part of it.
                        headers(AuthHeaderInitializer(enterpriseAuthToken))
                    }
                }

                val responseExecutionTime = requestBuilder.responseTime(mResponse)
                // The body is read once, as the response type of the event: stop events as
                // QRStopChargeResponse, bulk order as GenerateBulkOrderResponse, others as
                // StartChargeResponse.
                val customerOrderDetailsResponse: Any = when (eventType) {
                    AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> mResponse.body<QRStopChargeResponse>()
                    AtherEventType.GENERATE_BULK_ORDER -> mResponse.body<GenerateBulkOrderResponse>()
                    else -> mResponse.body<StartChargeResponse>()
                }
                // Only status 200 counts as success; 201 or 204 go to the error branch. A body
                // that cannot be read as the chosen type throws earlier and is reported from the
                // catch.
                if (mResponse.status == HttpStatusCode.OK && customerOrderDetailsResponse != null) {
                    when (eventType) {
                        AtherEventType.STOP_CHARGE_QR,
                        AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                            // The cast matches the type the body was read as for these same
                            // events; the helper passes its result to the lambda, which forwards
                            // it with the response time.
                            ParseHTTPResponses.getStopChargeData(customerOrderDetailsResponse as QRStopChargeResponse) {
                                success(responseExecutionTime, it)
                            }
                        }
                        AtherEventType.GENERATE_BULK_ORDER -> {
                            ParseHTTPResponses.getGenerateBulkOrderData(customerOrderDetailsResponse as GenerateBulkOrderResponse) {
                                success(responseExecutionTime, it)
                            }
                        }
                        else -> {
                            success(responseExecutionTime, customerOrderDetailsResponse)
                        }
                    }
                } else {
                    // The raw body text is turned into an ErrorModel by requestBuilder, and the
                    // CustomError carries the real HTTP status code.
                    val mErrorModel = requestBuilder.getErrorModel(mResponse.bodyAsText())
                    failure(
                        CustomError(
                            mResponse.status.value,
                            mErrorModel,
                            requestBuilder.responseTime(mResponse)
                        )
                    )
                }
            } catch (e: Exception) {
                // Failure for any exception is reported from a new coroutine on the Default
                // dispatcher, so it may run on another thread after invoke has returned.
                requestBuilder.coroutineScope.launch(Dispatchers.Default) {
                    e.printStackTrace()
                    when (e) {
                        is ResponseException -> {
                            printLogs("API Exception: ${e.message} ::: $e")
                            // A ResponseException still carries the response, so its status code,
                            // error body and response time are reported like a non-OK reply.
                            val errorResponse = e.response
                            failure(
                                CustomError(
                                    errorResponse.status.value, requestBuilder.getErrorModel(
                                        errorResponse.bodyAsText()
                                    ), requestBuilder.responseTime(errorResponse)
                                )
                            )
                        }
                        is DoubleReceiveException, is NoTransformationFoundException -> {
                            printLogs("Serialization Exception: ${e.message} ::: $e")
                            // This and every later branch report code 248 with the exception
                            // message as the ErrorModel's second field, differing only in the log
                            // label.
                            failure(CustomError(248, ErrorModel("", e.message, "")))
                        }
                        is HttpRequestTimeoutException -> {
                            printLogs("HttpRequestTimeoutException: ${e.message} ::: $e")
                            failure(CustomError(248, ErrorModel("", e.message, "")))
                        }
                        is CancellationException -> {
                            // On the JVM this is the type coroutine cancellation throws, so a
                            // cancelled request is also reported through failure.
                            printLogs("CancellationException: ${e.message} ::: $e")
                            failure(CustomError(248, ErrorModel("", e.message, "")))
                        }
                        else -> {
                            printLogs("Exception: ${e.message} ::: $e")
                            failure(CustomError(248, ErrorModel("", e.message, "")))
                        }
                    }
                }
            }
        } finally {
            // Runs on success, failure and exception alike.
            requestBuilder.closeHttpClient()
        }
    }
}
