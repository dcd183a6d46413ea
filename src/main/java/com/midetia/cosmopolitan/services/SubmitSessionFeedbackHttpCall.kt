/*
 * Builds and sends one POST request for an event type, with a JSON content type, the token as the
 * Authorization header and a source-app header. It returns the raw HttpResponse without checking
 * its status, leaving status handling and body reading to the caller.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.SessionFeedbackRequest
import com.midetia.cosmopolitan.helpers.HTTPClientService
import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal class SubmitSessionFeedbackHttpCall(
    private val eventType: AtherEventType,
    private val chargingParameters: ChargingParameters,
    private val requestBody: Any?,
    private val token: String,
    ) {

    suspend operator fun invoke(): HttpResponse {
        val httpClient = HTTPClientService.httpClient
        val url = getAPIURL(method = eventType, chargingParameters = chargingParameters)
        return httpClient.request {
            url(url)
            contentType(ContentType.Application.Json)
            headers {
                // The token is sent as given; no scheme prefix is added here.
                append(name = HttpHeaders.Authorization, value = token)
                append(name = "X-Request-Source", value = ServerURL.sourceApp)
            }
            // A null body sends the POST with no body; OutgoingContent goes out as is, and any
            // other value is serialized as List<SessionFeedbackRequest>, so it must be such a
            // list.
            requestBody?.let { body ->
                when (body) {
                    is OutgoingContent -> setBody(body)
                    else -> setBody(body, typeInfo<List<SessionFeedbackRequest>>())
                }
            }
            method = HttpMethod.Post
        }
    }
}
