/*
 * Sends a charging-related POST request and reports its outcome to the caller through the success
 * or failure callback. The URL comes from the event type and charging parameters, and the headers
 * come from the token. The JSON response is decoded into a type chosen by event type. For the
 * stop-charge and bulk-order events, a ParseHTTPResponses parser turns the decoded body into the
 * value passed to success. Any other status, or any thrown exception, becomes a CustomError for
 * failure, except cancellation, which is rethrown to the caller.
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
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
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
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun RequestBuilder.startChargingRequest(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    token: String,
    requestBody: StartChargeRequest?,
    success: ((Double, Any) -> Unit),
    failure: ((CustomError) -> Unit)
) {
    try {
        // The request runs with a CoroutineExceptionHandler that ignores everything, but
        // exceptions thrown inside withContext still propagate out of it into the catch below.
        val response: HttpResponse = withContext(CoroutineExceptionHandler { _, _ -> }) {
            HTTPClientService.httpClient.request(
                getAPIURL(eventType, chargingParameters)
            ) {
                contentType(ContentType.Application.Json)
                // The HeadersBuilder is filled by invoking a StartChargeHeadersBuilder created
                // from the token, so all auth and custom headers come from that one place.
                headers { StartChargeHeadersBuilder(token)(this) }
                // When requestBody is null, no body is set and the POST goes out with only the
                // headers.
                requestBody?.let { setBody(it) }
                method = HttpMethod.Post
            }
        }

        // Measured once here and passed to every success call; the failure branch below measures
        // it again from the same response.
        val timeTaken = responseTime(response)
        // The body is decoded before the status is checked, also for error responses
        val data: Any = when (eventType) {
            // Both stop-charge events decode into the same QRStopChargeResponse type, and both are
            // parsed by getStopChargeData further down.
            AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> response.body<QRStopChargeResponse>()
            AtherEventType.GENERATE_BULK_ORDER -> response.body<GenerateBulkOrderResponse>()
            else -> response.body<StartChargeResponse>()
        }

        when {
            // Only a 200 status counts as success. Any other 2xx status, such as 201, falls
            // through to failure even if the body decoded.
            data != null && response.status == HttpStatusCode.OK -> {
                when (eventType) {
                    // The body decoded for this event is cast to the type this event returns.
                    AtherEventType.STOP_CHARGE_QR -> {
                        // The parser hands its result to the lambda, so success is called from
                        // inside the parser with the parsed value rather than the raw response.
                        ParseHTTPResponses.getStopChargeData(data as QRStopChargeResponse) {
                            success(timeTaken, it)
                        }
                    }

                    AtherEventType.GENERATE_BULK_ORDER -> {
                        ParseHTTPResponses.getGenerateBulkOrderData(data as GenerateBulkOrderResponse) {
                            success(timeTaken, it)
                        }
                    }

                    AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                        ParseHTTPResponses.getStopChargeData(data as QRStopChargeResponse) {
                            success(timeTaken, it)
                        }
                    }

                    else -> {
                        // Every other event, such as a start charge, passes the decoded
                        // StartChargeResponse to success as it is.
                        success(timeTaken, data)
                    }
                }
            }

            else -> {
                // Carries the real HTTP status, an error model built from the raw body text, and
                // the response time, so callers can tell server errors apart from local ones.
                failure(
                        CustomError(
                            response.status.value,
                            getErrorModel(response.bodyAsText()),
                            responseTime(response)
                        )
                    )
            }
        }
    } catch (exception: Exception) {
        // Failure is reported on Dispatchers.Default before this function returns and before
        // closeHttpClient in finally.
        withContext(Dispatchers.Default) {
            // The stack trace is printed for every exception type, including cancellation, before
            // the branch-specific log line.
            exception.printStackTrace()
            // ResponseException is matched first because it carries a response, so its real status
            // code and body can be passed on; cancellation is rethrown, and every other branch
            // has none and reports 248 with
            // only the exception message.
            when (exception) {
                is ResponseException -> {
                    printLogs("API Exception: ${exception.message} ::: $exception")
                    failure(
                        CustomError(
                            exception.response.status.value,
                            getErrorModel(exception.response.bodyAsText()),
                            responseTime(exception.response)
                        )
                    )
                }
                is NoTransformationFoundException, is DoubleReceiveException -> {
                    printLogs("Serialization Exception: ${exception.message} ::: $exception")
                    // Decoding failures have no usable response, so they report code 248 with only
                    // the exception message and no response time.
                    failure(
                        CustomError(
                        248,
                            ErrorModel("", exception.message, "")
                    )
                    )
                }
                is HttpRequestTimeoutException -> {
                    // A timeout is reported with the same 248 shape as a decoding failure, so
                    // callers can tell these apart only by the message.
                    printLogs("HttpRequestTimeoutException: ${exception.message} ::: $exception")
                    failure(
                        CustomError(
                            248,
                            ErrorModel("", exception.message, "")
                        )
                    )
                }
                is CancellationException -> {
                    printLogs("CancellationException: ${exception.message} ::: $exception")
                    // Rethrowing lets coroutine cancellation reach the caller; failure is not
                    // called, but the finally block still closes the client.
                    throw exception
                }
                else -> {
                    // Any exception not matched above, such as a connection error, ends up here
                    // with code 248.
                    printLogs("Exception: ${exception.message} ::: $exception")
                    failure(
                        CustomError(
                            248,
                            ErrorModel("", exception.message, "")
                        )
                    )
                }
            }
        }
    } finally {
        // Runs on every path, after the success or failure callback has run.
        closeHttpClient()
    }
}
