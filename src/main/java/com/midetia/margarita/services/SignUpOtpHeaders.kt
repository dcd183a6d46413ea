/*
 * Reusable headers block that appends the given authorization token and the X-Request-Source
 * value, the same pair generateOtpRequest appends inline.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

import kotlin.Unit

class SignUpOtpHeaders(private val token: String) : Function1<HeadersBuilder, Unit> {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
