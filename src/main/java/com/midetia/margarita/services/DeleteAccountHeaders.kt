/*
 * Header block for the delete-account request: adds the token unchanged as Authorization and the
 * app source as X-Request-Source.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class DeleteAccountHeaders(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(header: HeadersBuilder) {
        header.append(HttpHeaders.Authorization, token)
        header.append("X-Request-Source", ServerURL.sourceApp)
    }
}
