/*
 * Fills a request's headers with the given token as the Authorization value, unchanged, plus
 * X-Request-Source taken from ServerURL.sourceApp.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class StartChargeHeadersBuilder(private val token: String) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Authorization, token)
        headersBuilder.append("X-Request-Source", ServerURL.sourceApp)
    }

}
