/*
 * Sends a POST for a stop-charge event through the shared Ktor client and returns the raw
 * HttpResponse without checking its status. getAPIURL builds the URL from the event type and
 * charging parameters. The headers carry the caller's token and the app source identifier.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.helpers.HTTPClientService
import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

suspend fun executeStopChargeRequest(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters?,
    requestBody: Any?,
    token: String
): HttpResponse {
    val httpClient = HTTPClientService.httpClient
    // A null chargingParameters becomes a default-constructed instance, so getAPIURL always gets a
    // value.
    val apiurl = getAPIURL(eventType, chargingParameters ?: ChargingParameters())
    return httpClient.post {
        url(apiurl)
        contentType(ContentType.Application.Json)
        headers {
            // The token is sent as the whole Authorization value, so any scheme prefix must
            // already be in it.
            append(HttpHeaders.Authorization, token)
            append("X-Request-Source", ServerURL.sourceApp)
        }
        // With a null body, the request carries no payload.
        requestBody?.let {
            when (requestBody) {
                is OutgoingContent -> {
                    // Prebuilt content is sent as it is, without serialization.
                    setBody(requestBody)
                }

                else -> {
                    // Other bodies are serialized with QRStopChargeRequest type info, whatever
                    // their runtime class.
                    setBody(requestBody, typeInfo<QRStopChargeRequest>())
                }
            }
        }
    }
}
