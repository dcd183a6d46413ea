/*
 * Supplies a header block for Ktor requests: it adds the token verbatim as Authorization when the
 * token is present, and always adds X-Request-Source.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthHeadersInit(val token: String?):  (HeadersBuilder) -> Unit {
    override operator fun invoke(headers: HeadersBuilder) {
        token?.let {
            headers.append(HttpHeaders.Authorization, it)
        }

        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
