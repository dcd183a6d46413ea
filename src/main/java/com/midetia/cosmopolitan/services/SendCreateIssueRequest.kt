/*
 * Sends a JSON POST for an issue or charging event, decodes a 200 response into the type the event
 * selects, and reports the outcome only through the success or failure callbacks. The work runs in
 * a coroutine launched on the builder's coroutineScope, so this function can return before the
 * request finishes. Stop-charge and bulk-order responses go through ParseHTTPResponses before
 * success is called, while other events pass the decoded response on directly. A non-200 status or
 * any exception other than cancellation becomes a CustomError, and closeHttpClient runs in finally
 * after every attempt.
 */
package com.midetia.cosmopolitan.services

import io.ktor.client.request.setBody
import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.errorModel.CustomError
import com.midetia.cosmopolitan.dataModels.errorModel.ErrorModel
import com.midetia.cosmopolitan.dataModels.httpResponseModels.CreateIssueResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GenerateBulkOrderResponse
import com.midetia.cosmopolitan.dataModels.httpResponseModels.QRStopChargeResponse
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.ReportIssueApiRequest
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
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(InternalAPI::class)
internal suspend fun RequestBuilder.sendCreateIssueRequest(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    token: String,
    requestBody: Any?,
    success: ((Double, Any?) -> Unit),
    failure: (CustomError) -> Unit
) {
    // The result reaches the caller only through the callbacks, because nothing is returned from
    // the launched coroutine.
    coroutineScope.launch {
        try {
            // An exception thrown inside withContext is rethrown at this call, so it still reaches
            // the catch below.
            val response = withContext(CoroutineExceptionHandler { _, _ -> }) {
                // The endpoint depends on both the event type and the charging parameters.
                val apiUrl = getAPIURL(eventType, chargingParameters)
                HTTPClientService.httpClient.request {
                    url(apiUrl)
                    contentType(ContentType.Application.Json)
                    // CreateIssueHeaders(token) returns a function that is applied to this header
                    // builder to add the token-based headers.
                    headers { CreateIssueHeaders(token)(this) }
                    method = HttpMethod.Post
                    val reqBody = requestBody
                    // A null requestBody sends the POST with no body. OutgoingContent is sent
                    // unchanged, and any other object is serialized with the type info of
                    // ReportIssueApiRequest.
                    if (reqBody != null) {
                        if (reqBody is OutgoingContent) {
                            setBody(reqBody)
                        } else {
                            setBody(reqBody, typeInfo<ReportIssueApiRequest>())
                        }
                    }
                }
            }
            // This value is the Double passed to success and the third field of the CustomError
            // built for a non-200 status.
            val responseTime = responseTime(response)
            // The body is read only for a 200, as the response type of the event.
            val createIssueResponse: Any? = if (response.status != HttpStatusCode.OK) null else when (eventType) {
                // Both stop-charge events share the same response model and the same parser below.
                AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> response.body<QRStopChargeResponse>()
                AtherEventType.GENERATE_BULK_ORDER -> response.body<GenerateBulkOrderResponse>()
                else -> response.body<CreateIssueResponse>()
            }
            // Each body call yields a non-null value, so the else branch is reached only for a
            // non-200 status.
            if (createIssueResponse != null && response.status == HttpStatusCode.OK) {
                when (eventType) {
                    AtherEventType.STOP_CHARGE_QR, AtherEventType.STOP_CHARGE_SEMI_PRIVATE -> {
                        // success receives the value the parser hands to its lambda, not the raw
                        // QRStopChargeResponse.
                        ParseHTTPResponses.getStopChargeData(createIssueResponse as QRStopChargeResponse) {
                            success(responseTime, it)
                        }
                    }
                    AtherEventType.GENERATE_BULK_ORDER -> {
                        ParseHTTPResponses.getGenerateBulkOrderData(createIssueResponse as GenerateBulkOrderResponse) {
                            success(responseTime, it)
                        }
                    }
                    else -> {
                        success(responseTime, createIssueResponse)
                    }
                }
            } else {
                // For example, a 404 is reported as CustomError(404, the error body parsed by
                // getErrorModel, the response time).
                failure(
                    CustomError(
                        response.status.value,
                        getErrorModel(response.bodyAsText()),
                        responseTime(response)
                    )
                )
            }
        } catch (ex: Exception) {
            // Error handling runs on Dispatchers.Default before the client is closed; reading the
            // error body with bodyAsText is a suspend call.
            withContext(Dispatchers.Default) {
                ex.printStackTrace()
                when (ex) {
                    is ResponseException -> {
                        printLogs("API Exception: ${ex.message} ::: $ex")
                        failure(
                            CustomError(
                                ex.response.status.value,
                                getErrorModel(ex.response.bodyAsText()),
                                responseTime(ex.response)
                            )
                        )
                    }

                    is NoTransformationFoundException, is DoubleReceiveException -> {
                        printLogs("Serialization Exception: ${ex.message} ::: $ex")
                        // With no usable response there is no status or timing, so the code 248
                        // and the exception message are used. The timeout and catch-all branches
                        // do the same.
                        failure(CustomError(248, ErrorModel("", ex.message, "")))
                    }

                    is HttpRequestTimeoutException -> {
                        printLogs("HttpRequestTimeoutException: ${ex.message} ::: $ex")
                        failure(CustomError(248, ErrorModel("", ex.message, "")))
                    }

                    is CancellationException -> {
                        printLogs("CancellationException: ${ex.message} ::: $ex")
                        // Rethrowing cancels the launched coroutine instead of reporting a
                        // failure. On the JVM this class is the one that coroutine cancellation
                        // throws, and finally still closes the client.
                        throw ex
                    }

                    else -> {
                        printLogs("Exception: ${ex.message} ::: $ex")
                        failure(CustomError(248, ErrorModel("", ex.message, "")))
                    }
                }
            }
        } finally {
            // The client is closed after every attempt, once success or failure has been reported.
            closeHttpClient()
        }
    }
}
