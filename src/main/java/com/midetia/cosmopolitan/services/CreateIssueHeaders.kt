/*
 * A header block for a HeadersBuilder lambda that adds the token as Authorization and a
 * request-source header.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class CreateIssueHeaders(private val token: String) : (HeadersBuilder) -> Unit {
    override operator fun invoke(headers: HeadersBuilder) {
        headers.apply {
            // The token is sent exactly as given, and no scheme prefix is added.
            append(HttpHeaders.Authorization, token)
            append("X-Request-Source", ServerURL.sourceApp)
        }
    }
}
