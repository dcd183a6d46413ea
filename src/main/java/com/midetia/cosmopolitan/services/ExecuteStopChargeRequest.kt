/*
 * Builds and sends the POST for a charging event and returns the raw Ktor response without
 * checking its status. The URL comes from getAPIURL for the event and charging parameters. The
 * shared HTTPClientService client sends it, with a JSON content type, and a body is attached only
 * when one is given.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.QRStopChargeRequest
import com.midetia.cosmopolitan.helpers.HTTPClientService
import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.client.request.headers
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal  suspend fun executeStopChargeRequest(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    requestBody: Any?,
    token: String
) : HttpResponse {
    val httpClient = HTTPClientService.httpClient
    val apiurl= getAPIURL(eventType, chargingParameters)
    val httpStatement = httpClient.preparePost {
        url(apiurl)
        contentType(ContentType.Application.Json)
        headers {
            // The token becomes the whole Authorization value, and no scheme prefix is added here.
            append(HttpHeaders.Authorization, token)
            append("X-Request-Source", ServerURL.sourceApp)
        }
        // A null requestBody sends the POST with no body.
        requestBody?.let { data->
            when (data) {
                is OutgoingContent -> {
                    // Prepared content is sent as it is, without serialization.
                    setBody(data)
                }
                else -> {
                    // Any other object is serialized with QRStopChargeRequest type info, whatever
                    // its runtime class.
                    setBody(body = data,bodyType = typeInfo<QRStopChargeRequest>())
                }
            }
        }

    }
    return httpStatement.execute()
}
