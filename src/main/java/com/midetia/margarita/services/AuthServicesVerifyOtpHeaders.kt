/*
 * Used as a headers block that adds authorization and request-source headers to a request.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthServicesVerifyOtpHeaders(
    val token: String
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.apply {
            // The token is appended unchanged, with no scheme prefix added here.
            append(HttpHeaders.Authorization, token)
            append("X-Request-Source", ServerURL.sourceApp)
        }
    }
}
