/*
 * Header block for ktor's headers builder that adds the token and the app's source identifier.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class UniquenessCheckHeaders(val token : String) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder : HeadersBuilder) {
        headersBuilder.apply {
            // The token is sent unchanged, with no scheme prefix added.
            append(HttpHeaders.Authorization, token)
            append("X-Request-Source", ServerURL.sourceApp)
        }
    }
}
