/*
 * Acts as a Ktor headers block that appends the token as Authorization and ServerURL.sourceApp as
 * X-Request-Source to the request.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthHeaderInitializer(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(header: HeadersBuilder) {

        header.append(HttpHeaders.Authorization, token)
        header.append("X-Request-Source", ServerURL.sourceApp)
    }
}
