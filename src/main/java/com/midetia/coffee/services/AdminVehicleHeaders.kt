/*
 * Acts as a headers block that appends the caller's token, unchanged and with no prefix, as
 * Authorization, plus an X-Request-Source header taken from ServerURL.sourceApp.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AdminVehicleHeaders(
    private val token: String,
) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Authorization, token)
        headersBuilder.append("X-Request-Source", ServerURL.sourceApp)
    }
}
