/*
 * Header builder that adds Authorization only for a non-null token, even an empty one, and always
 * adds the request source header.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class UserDetailsHeaders(private val token: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        token?.let { headers.append(HttpHeaders.Authorization, it) }
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
