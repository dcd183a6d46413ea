/*
 * Builds the session-history request headers as a reusable function: Authorization only when the
 * token is non-null, and always the request-source header.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class SessionHistoryAuthHeaders(private val token: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        token?.let { headersBuilder.append(HttpHeaders.Authorization, it) }
        headersBuilder.append("X-Request-Source", ServerURL.sourceApp)
    }
}
