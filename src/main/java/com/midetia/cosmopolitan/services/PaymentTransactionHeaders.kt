/*
 * Builds the header block for payment transaction requests, in a form Ktor's headers {} builder
 * accepts directly.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class PaymentTransactionHeaders(private val token: String): (HeadersBuilder) -> Unit{
    override fun invoke(headers: HeadersBuilder) {
        // The token is appended unchanged, so no scheme prefix is added here.
        headers.append(HttpHeaders.Authorization, token)
        headers.append("X-Request-Source", ServerURL.sourceApp)
    }}
