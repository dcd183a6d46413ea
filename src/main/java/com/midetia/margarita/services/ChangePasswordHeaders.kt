/*
 * Appends the token unchanged as the Authorization header and ServerURL.sourceApp as
 * X-Request-Source to a Ktor HeadersBuilder.
 */
package com.midetia.margarita.services

import com.midetia.margarita.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class ChangePasswordHeaders(private val token: String): Function1<HeadersBuilder, Unit>{
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Authorization, token)
        headersBuilder.append("X-Request-Source", ServerURL.sourceApp)
    }
}
