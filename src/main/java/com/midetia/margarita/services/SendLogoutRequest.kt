/*
 * Sends a logout POST to the URL chosen by the event type, with LogoutHeaders built from the
 * token. A 200 reply is decoded into a LogoutResponse and passed to success with the measured
 * response time. Any other status goes to failure with its status code and error model. A thrown
 * exception is passed to logoutFailure on a coroutine launched in the builder's scope, and the
 * client is closed on every path.
 */
package com.midetia.margarita.services

import io.ktor.client.request.setBody
import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.LogOutRequest
import com.midetia.margarita.dataModels.responseModels.LogoutResponse
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

@OptIn(InternalAPI::class)
internal suspend inline fun sendLogoutRequest(
    requestBuilder : RequestBuilder,
    eventType : AtherEventType,
    crossinline success : (responseTime : Double, response : LogoutResponse) -> Unit,
    crossinline failure : (error : CustomError) -> Unit,
    requestBody : Any?,
    token : String
) {
    try {

        val response : HttpResponse = requestBuilder.httpClient.post{
            url (getAPIURL(eventType))
            contentType(ContentType.Application.Json)
            headers(LogoutHeaders(token))
            // A null body sends no payload, and OutgoingContent is sent as it is. Any other object
            // is serialized with LogOutRequest's type info, whatever its runtime class.
            when(requestBody){
                null -> {}
                is OutgoingContent -> {
                    setBody(requestBody)
                }
                else -> {
                    setBody(requestBody, typeInfo<LogOutRequest>())
                }
            }
        }

        val responseTime = requestBuilder.responseTime(response)

        // Only exactly 200 counts as success, so a 204 or another 2xx status is reported through
        // failure.
        if (response.status == HttpStatusCode.OK){
            success(responseTime, response.body<LogoutResponse>())
        } else {
            // The error body is read as text and parsed by the builder into the error model.
            failure(CustomError(response.status.value,requestBuilder.getErrorModel(response.bodyAsText()), requestBuilder.responseTime(response)))
        }

    } catch (exception: Exception) {
        // Failure handling runs on a launched coroutine, so this function can return before
        // failure is called.
        requestBuilder.coroutineScope.launch(applicationDispatcher){
            logoutFailure(exception, requestBuilder, failure)
        }
    } finally {
        // Runs after success, after failure and after an exception alike.
        requestBuilder.closeHttpClient()
    }
}
