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
 * A class that represents a deferred API call to fetch monthly highlights.
 *
 * @property header The header object containing the route and token.
 * @property urlParameters The additional URL parameters to be appended to the API URL.
 */
internal class DeferredMonthlyHighlightsCall(
    private val header: Header,
    private val urlParameters: String
) {
    /**
     * Builds a GET for monthly highlights and returns the unchecked response. Network failures
     * propagate as exceptions from execute().
     */
    suspend fun fetch(): HttpResponse {
        val httpClient = HTTPClientService.httpClient
        // Nothing is inserted between the base URL and urlParameters, so the caller supplies the
        // separators and encoding, and an empty string requests the base URL alone.
        val urlString = getAPIURL(CP_EventType.RIDE_HIGHLIGHTS_MONTHLY, header.route) + urlParameters
        val builder = HttpRequestBuilder()
        builder.contentType(ContentType.Application.Json)
        // Authorization carries header.token verbatim, with no prefix.
        builder.headers { append(HttpHeaders.Authorization, header.token) }
        builder.url(urlString)
        builder.method = HttpMethod.Get
        return HttpStatement(builder, httpClient).execute()
    }
}
