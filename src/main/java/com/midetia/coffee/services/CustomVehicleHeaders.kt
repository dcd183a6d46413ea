package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Appends the Authorization token and the X-Request-Source app value to a Ktor headers builder,
 * for use as a headers block.
 */
internal class CustomVehicleHeaders(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
