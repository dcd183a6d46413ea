/*
 * Supplies a header block for Ktor's headers builder that adds the token unchanged as
 * Authorization and the source app as X-Request-Source.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class LogoutHeaders(private val token: String) :(HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization,token)
        headers.append("X-Request-Source", ServerURL.sourceApp)

    }
}
