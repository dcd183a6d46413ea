package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.constants.CP_EventType
import com.obbetia.connectedplatformlib.constants.getAPIURL
import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import com.obbetia.connectedplatformlib.helpers.HTTPClientService
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.contentType

/**
 * A deferred API call to fetch lifetime highlights.
 *
 * @property header The header object containing the route and token.
 * @property urlParameters The additional URL parameters to be appended to the API URL.
 */
internal class DeferredLifetimeHighlightsCall(
    private val header: Header,
    private val urlParameters: String
) {
    /**
     * Same request shape as the daily call, only targeting the lifetime highlights endpoint. The
     * response is returned without checking its status.
     */
    suspend fun fetch(): HttpResponse {
        val httpClient = HTTPClientService.httpClient
        // Plain concatenation: urlParameters must already be correctly formatted and encoded, and
        // an empty string leaves the base URL unchanged.
        val urlString = getAPIURL(CP_EventType.RIDE_HIGHLIGHTS_LIFETIME, header.route) + urlParameters
        val builder = HttpRequestBuilder()
        builder.contentType(ContentType.Application.Json)
        // The token is appended unchanged, so it must already hold whatever scheme the server
        // expects.
        builder.headers { append(HttpHeaders.Authorization, header.token) }
        builder.url(urlString)
        builder.method = HttpMethod.Get
        return HttpStatement(builder, httpClient).execute()
    }
}
