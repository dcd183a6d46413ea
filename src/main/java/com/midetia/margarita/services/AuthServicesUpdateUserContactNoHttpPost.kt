/*
 * Sends one POST to the URL that getAPIURL picks for the event type, with a JSON content type,
 * headers built from the token and the optional request body. A 200 reply goes to success with its
 * response time and decoded body, while any other status goes to failure as a CustomError.
 * Exceptions are passed to generateOTPErrorHandler in requestBuilder's coroutine scope. The client
 * is closed once the call ends.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.requestModels.UpdateUserContactNoRequest
import com.midetia.margarita.dataModels.responseModels.UpdateUserContactNoResponse
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import kotlinx.coroutines.launch

internal class AuthServicesUpdateUserContactNoHttpPost(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (Double, UpdateUserContactNoResponse) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val requestBody: UpdateUserContactNoRequest?,
    private val token: String
) {
    suspend operator fun invoke() {
        try {
            val (myResponse, responseTime) = requestBuilder.httpClient.request {
                url(getAPIURL(eventType))
                contentType(ContentType.Application.Json)
                headers(UpdateUserContactNoHeaders(token))
                // A null requestBody sends the POST with no body.
                requestBody?.let {
                    setBody(it)
                }
                method = HttpMethod.Post
            }.run {
                Pair(
                    this,
                    requestBuilder.responseTime(
                        this
                    )
                )
            }
            when (myResponse.status) {
                // Only 200 counts as success; 201 or 204, for example, takes the failure branch.
                HttpStatusCode.OK -> {
                    success(responseTime, myResponse.body())
                }

                else -> {
                    val statusCode = myResponse.status.value
                    // Reads the raw body as text so requestBuilder can parse it into the error
                    // model.
                    val errorModel = requestBuilder.getErrorModel(myResponse.bodyAsText())
                    val totalTime = requestBuilder.responseTime(
                        myResponse
                    )
                    failure(CustomError(statusCode, errorModel, totalTime))
                }
            }
        } catch (ex: Exception) {
            // Error handling is launched on applicationDispatcher rather than run inline, so
            // failure is called from that coroutine.
            requestBuilder.coroutineScope.launch(applicationDispatcher) {
                requestBuilder.generateOTPErrorHandler(ex, failure)
            }
        } finally {
            // Runs on success, on failure and after an exception alike.
            requestBuilder.closeHttpClient()
        }
    }
}
