/*
 * Posts a forgot-password request to the URL that the event type resolves to, then reports the
 * outcome through the callbacks instead of returning it. A 200 reply is decoded into
 * HTTPSuccessResponse and passed to success with its response time. Any other status becomes a
 * CustomError built from the status, the parsed error body and the response time. Thrown
 * exceptions go to generateOTPErrorHandler, and the client is closed whichever path runs.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.ForgotPasswordRequest
import com.midetia.margarita.dataModels.responseModels.HTTPSuccessResponse
import com.midetia.margarita.networking.RequestBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.coroutines.launch

suspend fun RequestBuilder.forgotPasswordPostRequest(
    eventType: AtherEventType,
    success: (Double, HTTPSuccessResponse) -> Unit,
    failure: (CustomError) -> Unit,
    body: ForgotPasswordRequest?,
    token: String
) {
    try {
        val response: HttpResponse = httpClient.post(eventType.getAPIURL()) {
            contentType(ContentType.Application.Json)
            headers(GenerateOTPHeaders(token))
            // A null body sends a request that carries only the headers.
            if (body != null) {
                setBody(body)
            }
        }
        val responseTime = response.responseTime()

        // Only exactly 200 counts as success, so a 201 or 204 reply still goes to failure.
        if (response.status == HttpStatusCode.OK) {
            val responseData: HTTPSuccessResponse = response.body()
            success(responseTime, responseData)
        } else {
            val status = response.status.value
            val errorBody = response.bodyAsText()
            val error = errorBody.getErrorModel()
            // response time is measured again once the error body has been read
            val errorData = CustomError(status, error, response.responseTime())
            failure(errorData)
        }
    } catch (e: Exception) {
        // The launch returns at once, so failure may be called after this function has already
        // returned.
        coroutineScope.launch(applicationDispatcher) {
            generateOTPErrorHandler(
                ex = e,
                failure = failure
            )
        }
    } finally {
        // This runs after the success, failure and catch paths alike.
        this@forgotPasswordPostRequest.closeHttpClient()
    }
}
