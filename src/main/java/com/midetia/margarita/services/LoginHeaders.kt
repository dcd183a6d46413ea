/*
 * Supplies a headers block for a request: it adds the token as Authorization and adds a
 * request-source header from ServerURL.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class LoginHeaders(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Authorization, token)
        headersBuilder.append("X-Request-Source", ServerURL.sourceApp)
    }
}
