/*
 * Sends one HTTP DELETE with the shared Ktor client and reports the result through the success or
 * failure callback. run attaches the builder's client, builds the URL, sends a JSON request, and
 * hands success the measured time and the decoded body. A response exception becomes a CustomError
 * with the status, the parsed error body and the time. The builder's client is closed after every
 * attempt.
 */
package com.midetia.coffee.network

import com.midetia.coffee.constants.AtherEventType
import com.midetia.coffee.constants.getAPIURL
import com.midetia.coffee.dataModels.errorModel.CustomError
import com.midetia.coffee.dataModels.errorModel.ErrorModel
import com.midetia.coffee.helpers.HTTPClientService
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.delete
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

class DeleteRequestCoroutine(
    private val requestBuilder: RequestBuilder,
    private val eventType: AtherEventType,
    private val urlParameters: String,
    private val success: (responseTime: Double, list: Any?) -> Unit,
    private val failure: (CustomError) -> Unit,
    private val token: String,
    private val requestBody: Any?
) {
    suspend fun run() {
        var responseTime = 0.0
        try {
            // This must run before the client is read on the next lines, and the finally block
            // later closes it through the builder.
            requestBuilder.httpClient = HTTPClientService.httpClient
            // This is plain concatenation with no separator inserted, so urlParameters supplies
            // its own path or query text.
            val apiUrl: String = eventType.getAPIURL() + urlParameters
            val client = requestBuilder.httpClient

            val response = client.delete {
                url(apiUrl)
                contentType(ContentType.Application.Json)
                // An empty token sends no extra headers.
                if (token != "")
                    headers(RawResultHeaders(token))
                if (requestBody != null)
                    setBody(requestBody)
            }
            responseTime = requestBuilder.responseTime(response)
            success(responseTime, response.body<Any?>())
        } catch (t: ServerResponseException) {
            failure(
                CustomError(
                    t.response.status.value,
                    requestBuilder.getErrorModel(t.response.bodyAsText()),
                    requestBuilder.responseTime(t.response)
                )
            )
        } catch (t: ClientRequestException) {
            failure(
                CustomError(
                    t.response.status.value,
                    requestBuilder.getErrorModel(t.response.bodyAsText()),
                    requestBuilder.responseTime(t.response)
                )
            )
        } catch (t: ResponseException) {
            failure(
                CustomError(
                    t.response.status.value,
                    requestBuilder.getErrorModel(t.response.bodyAsText()),
                    requestBuilder.responseTime(t.response)
                )
            )
        } catch (e: Exception) {
            // responseTime is 0.0 if the failure came before a response arrived, or the measured
            // value if body decoding failed after it.
            failure(CustomError(248, ErrorModel("", e.message, ""), responseTime))
        }finally {
            requestBuilder.closeHttpClient()
        }
    }
}
