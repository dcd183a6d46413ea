/*
 * Adds two headers to a request: Authorization set to the token exactly as given, with no scheme
 * prefix, and X-Request-Source taken from ServerURL.sourceApp.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class UpdateUserContactNoHeaders(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.apply {
            append(HttpHeaders.Authorization, token)
            append(name = "X-Request-Source", value = ServerURL.sourceApp)
        }
    }
}
