/*
 * Appends the token verbatim as Authorization and the app source as X-Request-Source, and can
 * serve as a HeadersBuilder block when building a request.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class ForgotPasswordHeaders(
    private val token: String
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
