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
 * Represents an asynchronous call to fetch daily highlights.
 *
 * @property header The header object containing the route and token.
 * @property urlParameters The additional URL parameters for the request.
 */
internal class DeferredDailyHighlightsCall(
    private val header: Header,
    private val urlParameters: String
) {
    /**
     * Builds and sends a GET for daily highlights on the shared client, then returns the raw
     * response. Status codes are not checked here, so callers must inspect the response.
     */
    suspend fun fetch(): HttpResponse {
        val httpClient = HTTPClientService.httpClient
        // The parameters are appended verbatim with no separator or encoding, so urlParameters
        // must already carry any leading "?" or "/".
        val urlString = getAPIURL(CP_EventType.RIDE_HIGHLIGHTS_DAILY, header.route) + urlParameters
        val builder = HttpRequestBuilder()
        builder.contentType(ContentType.Application.Json)
        // The token goes into Authorization exactly as stored, with no scheme prefix added.
        builder.headers { append(HttpHeaders.Authorization, header.token) }
        builder.url(urlString)
        builder.method = HttpMethod.Get
        return HttpStatement(builder, httpClient).execute()
    }
}
