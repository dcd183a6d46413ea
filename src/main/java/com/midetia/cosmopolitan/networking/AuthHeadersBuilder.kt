/*
 * Supplies the Ktor headers block with the given token as the Authorization header plus a
 * request-source header taken from ServerURL.
 */
package com.midetia.cosmopolitan.networking

import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthHeadersBuilder(private val token:String) : (HeadersBuilder) -> Unit {
    override fun invoke(headers:HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
