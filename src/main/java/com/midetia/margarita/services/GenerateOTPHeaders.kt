/*
 * Adds request headers as a function object: the token goes into Authorization as given, with an
 * X-Request-Source header from ServerURL.sourceApp.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class GenerateOTPHeaders(private val token: String): (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
