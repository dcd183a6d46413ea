/*
 * Sends one authenticated JSON POST to the address getAPIURL derives from the event type and
 * reports the result through the success or failure callback. run builds the request inline, times
 * the response through the builder and treats only status 200 as success, decoding the body into
 * HTTPSuccessResponse. Other statuses become a CustomError built from the status code, the
 * builder's parsed error model and the response time. Thrown exceptions go to
 * DeleteAccountErrorHandler on the builder's coroutine scope, and the builder's client is closed
 * in finally on every path.
 */
package com.midetia.margarita.services

import com.midetia.margarita.applicationDispatcher
import com.midetia.margarita.constants.AtherEventType
import com.midetia.margarita.constants.getAPIURL
import com.midetia.margarita.dataModels.errorModel.CustomError
import com.midetia.margarita.dataModels.responseModels.HTTPSuccessResponse
import com.midetia.margarita.helpers.ServerURL
import com.midetia.margarita.networking.RequestBuilder

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.launch

internal class DeleteAccountPostRequest(
    private val builder: RequestBuilder,
    private val eventType: AtherEventType,
    private val success: (Double,HTTPSuccessResponse) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val requestBody: Any?,
    private val token: String
) {

    suspend fun run(){
        try {
            val response: HttpResponse = builder.httpClient.request(
                urlString = getAPIURL(eventType), block = fun HttpRequestBuilder.() {
                    this.contentType(ContentType.Application.Json)
                    this.headers(fun HeadersBuilder.() {
                        // The token is sent verbatim, so callers must pass the full Authorization
                        // value, including any scheme prefix.
                        this.append(HttpHeaders.Authorization, token)
                        this.append("X-Request-Source", ServerURL.sourceApp)
                    })
                    // Non-streamed bodies are serialized from their runtime type
                    if (requestBody != null) {
                        if (requestBody is OutgoingContent) this.setBody(requestBody)
                        else this.setBody(requestBody)
                    }
                    this.method = HttpMethod.Post
                }
            );
            val executionTime = builder.responseTime(response);
            // Only exactly 200 counts: a 201 or 204 reply falls to the failure branch even though
            // it is a success status.
            if (response.status == HttpStatusCode.OK) {
                success(executionTime,response.body<HTTPSuccessResponse>());
            } else {
                failure(
                    CustomError(
                        response.status.value,
                        builder.getErrorModel(response.bodyAsText()),
                        builder.responseTime(response)
                    )
                )
            }
        } catch (ex: Exception) {
            // The handler is started in a new coroutine on the builder's scope, so run returns
            // without waiting for it.
            this.builder.coroutineScope.launch(applicationDispatcher) {
                DeleteAccountErrorHandler(ex, builder, failure)
            }
        }finally {
            builder.closeHttpClient()
        }
    }
}
