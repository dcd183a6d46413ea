/*
 * Sends one JSON POST to the address derived from the event type and reports the result through
 * the success or failure callback. A 200 reply is decoded and passed on with the server time. Any
 * other status becomes a CustomError built from the reply. A thrown exception is handed to an
 * error handler on a separate coroutine, and the RequestBuilder's client is closed at the end of
 * every call.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.UniquenessCheckRequest
import com.midetia.margarita.dataModels.responseModels.HTTPSuccessResponse
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.coroutines.launch

internal class UniquenessCheckPost(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (serverTime: Double, body: HTTPSuccessResponse) -> Unit,
    private val failure: (error: CustomError) -> Unit,
    private val requestBody: UniquenessCheckRequest?,
    private val token: String
) {
    suspend operator fun invoke() {
        try {
            val httpClient = requestBuilder.httpClient
            val url = eventType.getAPIURL()
            val response = httpClient.post(urlString = url) {
                contentType(ContentType.Application.Json)
                headers(UniquenessCheckHeaders(token = token))
                // A null requestBody sends the POST with no body at all rather than an empty JSON
                // object.
                requestBody?.let { setBody(it) }
            }
            val serverTime = requestBuilder.responseTime(response)
            // Only an exact 200 counts as success; other 2xx codes such as 201 or 204 take the
            // error branch.
            when (response.status) {
                HttpStatusCode.OK -> {
                    // An exception thrown while decoding the body, or inside success itself, is
                    // caught below and reported through failure as well.
                    success.invoke(serverTime, response.body<HTTPSuccessResponse>())
                }

                else -> {
                    val error = CustomError(
                        response.status.value,
                        requestBuilder.getErrorModel(response.bodyAsText()),
                        requestBuilder.responseTime(response)
                    )
                    failure(error)
                }
            }
        } catch (ex: Exception) {
            // Failures are reported from a separate coroutine on the application dispatcher
            requestBuilder.coroutineScope.launch(applicationDispatcher) {
                val errorHandler = AuthServicesVerifyOtpErrorHandler(
                    ex = ex,
                    requestBuilder = requestBuilder,
                    failure = failure
                )
                errorHandler.invoke()
            }
        } finally {
            // Runs on success, error status and exception alike, so the shared client is closed
            // once per invoke.
            requestBuilder.closeHttpClient()
        }
    }
}
