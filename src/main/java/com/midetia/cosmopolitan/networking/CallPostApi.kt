/*
 * Builds and runs one POST request with Ktor. The URL comes from the event type and charging
 * parameters. The JSON content type, auth headers and optional body are then set on a single
 * HttpRequestBuilder before it runs on the shared HTTP client.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.constants.AtherEventType
import com.midetia.cosmopolitan.constants.getAPIURL
import com.midetia.cosmopolitan.dataModels.requestModels.ChargingParameters
import com.midetia.cosmopolitan.helpers.HTTPClientService

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

// Sends a JSON POST to the endpoint of the given event; a null body is left unset.
internal suspend inline fun <reified requestType> callPostApi(eventType: AtherEventType, chargingParameters: ChargingParameters, requestBody: requestType?, token:String): HttpResponse {
    val httpClient = HTTPClientService.httpClient
    val apiUrl = getAPIURL(eventType, chargingParameters)
    val builder = HttpRequestBuilder()
    builder.url(apiUrl)
    builder.contentType(ContentType.Application.Json)
    builder.headers(AuthHeadersBuilder(token))
    if (requestBody != null) {
        // setBody is reified, so the body's type information reaches the serializer; this is why
        // the function must be inline.
        builder.setBody(requestBody)
    }
    builder.method = HttpMethod.Post
    // Runs the request on the shared client and suspends until the response arrives.
    return HttpStatement(builder, httpClient).execute()
}
