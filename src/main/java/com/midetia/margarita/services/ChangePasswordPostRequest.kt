/*
 * Sends a password-change request as a JSON POST to the URL for the given event type and reports
 * the outcome through callbacks. A 200 response body is decoded and passed to success with the
 * measured response time. Other statuses go to failure with the parsed server error, and thrown
 * exceptions go to the RequestBuilder's change-password error handler.
 */
package com.midetia.margarita.services

import com.midetia.margarita.getApplicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.ChangePasswordRequest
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

/**
 * The failure callback is noinline because it is passed on as a value to the error handler inside
 * a launched coroutine.
 */
suspend inline fun ChangePasswordPostRequest(
    requestBuilder: RequestBuilder,
    eventType: AtherEventType,
    crossinline success: (Double, HTTPSuccessResponse) -> Unit,
    noinline failure: (CustomError) -> Unit,
    requestBody: ChangePasswordRequest?,
    token:String

) {
    try {
        val request = requestBuilder.httpClient.post(getAPIURL(eventType)) {
            contentType(ContentType.Application.Json)
            headers(ChangePasswordHeaders(token))
            // With a null body, the POST is sent with headers only.
            if (requestBody != null)
                setBody(requestBody)
        }
        val diff = requestBuilder.responseTime(request)
        // Only 200 counts as success; any other status, including other 2xx codes, takes the
        // failure path.
        if (request.status == HttpStatusCode.OK) {
            val result = request.body<HTTPSuccessResponse>()
            success(diff, result)
        } else {
            val responseCode = request.status.value
            val result = request.bodyAsText()
            val errorModel = requestBuilder.getErrorModel(result)
            failure(CustomError(responseCode, errorModel, requestBuilder.responseTime(request)))
        }
    } catch (e: Exception) {
        // The handler runs in a new coroutine, so this function returns without waiting for
        // failure to be invoked.
        requestBuilder.coroutineScope.launch(getApplicationDispatcher()) {
            requestBuilder.changePasswordErrorHandler(e, failure)
        }
    } finally {
        // The client is closed on every path, including when the error handler cannot be launched
        requestBuilder.closeHttpClient()
    }
}
