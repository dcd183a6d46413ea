/*
 * Sends a JSON POST to an event's endpoint through the shared HTTP client and returns the raw
 * response for the caller to inspect. Because it is a suspend function, it must run inside a
 * coroutine.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.dataModels.requestModels.EmailInvoiceRequest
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

suspend fun postEmailInvoice(
    eventType: AtherEventType,
    chargingParameters: ChargingParameters,
    body:EmailInvoiceRequest?=null,
    token: String
): HttpResponse {
    val httpClient = HTTPClientService.httpClient
    return httpClient.request {
        url(getAPIURL(eventType, chargingParameters))
        method = HttpMethod.Post
        contentType(ContentType.Application.Json)
        headers {
            // The token is sent as the whole Authorization value, so any scheme prefix must
            // already be part of it.
            append(HttpHeaders.Authorization, token)
            append("X-Request-Source", ServerURL.sourceApp)
        }
        // When body is null the request goes out with no body set.
        if (body != null) setBody(body)
    }
}
