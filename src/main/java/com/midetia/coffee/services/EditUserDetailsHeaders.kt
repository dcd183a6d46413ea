/*
 * Ktor header configurer that appends the given token unchanged as the Authorization header, plus
 * an X-Request-Source value taken from ServerURL.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class EditUserDetailsHeaders(private val token: String): (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
