/*
 * Fills a Ktor headers builder for a delete call with an optional Authorization token and the
 * app's X-Request-Source value.
 */
package com.midetia.coffee.network

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class DeleteRequestHeaders(
    private val token: String?
) : (HeadersBuilder) -> Unit {

    override fun invoke(headers: HeadersBuilder) {
        // A null token leaves Authorization out.
        if (token!=null)
        headers.append(
            HttpHeaders.Authorization,
            token
        )

        headers.append(
            "X-Request-Source",
            ServerURL.sourceApp
        )
    }
}
