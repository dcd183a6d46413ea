/*
 * Fills a Ktor header builder with an optional Authorization token and a request-source value from
 * ServerURL.
 */
package com.midetia.coffee.network

import com.midetia.coffee.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class GetAuthHeaders(private val token: String?) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headers: HeadersBuilder) {
        // A null token leaves out Authorization without error.
        token?.let {
            headers.append(HttpHeaders.Authorization, it)
        }
        // This header is added whether or not there is a token.
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
