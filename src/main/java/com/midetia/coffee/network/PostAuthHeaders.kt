/*
 * Fills a Ktor header builder for requests that always carry a token, adding Authorization and a
 * request-source value.
 */
package com.midetia.coffee.network

import com.midetia.coffee.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class PostAuthHeaders(private val token: String) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headers: HeadersBuilder) {
        // The token is appended as given, with no scheme prefix added here.
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
