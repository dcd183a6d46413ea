/*
 * Supplies a header-builder function that adds the token as the Authorization header when it is
 * non-null, and always adds a request-source header.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthHeaders(val token:String?) : (HeadersBuilder) -> Unit {
    override operator fun invoke(headers: HeadersBuilder) {
        headers.apply {
            if (token != null) {
                append(HttpHeaders.Authorization, token)
            }
            append("X-Request-Source", ServerURL.sourceApp)
        }
    }
}
