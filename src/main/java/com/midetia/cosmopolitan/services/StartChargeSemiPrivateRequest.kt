/*
 * Sends a JSON POST for a start-charge event to the URL getAPIURL builds from the event type and
 * parameters. The body is optional, and the request carries the token and source headers from
 * StartChargeHeadersBuilder. The raw HttpResponse is returned to the caller.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.StartChargeRequest
import com.midetia.cosmopolitan.helpers.HTTPClientService

import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.typeInfo

internal suspend fun startChargeSemiPrivateRequest(
    atherEventType: AtherEventType,
    chargingParameters: ChargingParameters?,
    requestBody: Any?,
    token: String
): HttpResponse {
    val client = HTTPClientService.httpClient
    // Null parameters fall back to a default ChargingParameters(), so the URL is always built.
    return client.request(getAPIURL(atherEventType, chargingParameters ?: ChargingParameters())) {
        // A null body means the POST goes out with no body.
        if (requestBody != null) {
            when (requestBody) {
                is OutgoingContent -> setBody(requestBody)
                // Any other body is serialized as a StartChargeRequest
                else -> setBody(requestBody, typeInfo<StartChargeRequest>())
            }
        }
        contentType(ContentType.Application.Json)
        // Applied last among the header steps, after the JSON content type is set.
        headers(StartChargeHeadersBuilder(token))
        method = HttpMethod.Post
    }
}
