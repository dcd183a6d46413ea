/*
 * Sends an authorized JSON POST to the URL resolved for the given event type and reports the
 * result through callbacks rather than a return value. A 200 response is deserialized into an
 * OTPResponse and passed to success with the measured response time. Any other status becomes a
 * CustomError built from the status code, the parsed error body and the time. Thrown exceptions go
 * to generateOTPErrorHandler in a coroutine launched on the builder's scope.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.GenerateOTPRequest
import com.midetia.margarita.dataModels.responseModels.OTPResponse
import com.midetia.margarita.helpers.ServerURL
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.coroutines.launch

suspend fun RequestBuilder.generateOtpRequest(
    eventType: AtherEventType,
    success: (responseTime: Double, response: OTPResponse) -> Unit,
    failure: (error: CustomError) -> Unit,
    requestBody: GenerateOTPRequest? = null, token: String
) {
    try {
        httpClient.post {
            url(getAPIURL(eventType))
            contentType(ContentType.Application.Json)
            headers {
                append(HttpHeaders.Authorization, token)
                append("X-Request-Source", ServerURL.sourceApp)
            }
            // With a null requestBody the request goes out with no body.
            requestBody?.let {
                setBody(body = it)
            }
        }.let {
            // Measured from the received response and reused for whichever callback runs.
            val responseTime = responseTime(it)

            // Only exactly 200 counts as success, so a 201 or 204 reply is reported through
            // failure.
            if (it.status == HttpStatusCode.OK) {
                return success(responseTime, it.body() )
            }
            return failure(
                CustomError(
                    it.status.value,
                    getErrorModel(it.bodyAsText()),
                    responseTime(it)
                )
            )
        }
    } catch (e: Exception) {
        // Handle the exception in a new coroutine on the builder's scope
        coroutineScope.launch(applicationDispatcher) {
            generateOTPErrorHandler(e, failure = failure)
        }
    } finally {
        // Runs on every path: after a callback returns, or once the handler coroutine has been
        // launched.
        closeHttpClient()
    }

}
