/*
 * Appends the header's token as the Authorization header. An instance works wherever a
 * (HeadersBuilder) -> Unit block is accepted.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class HomeOdoAuthHeaders1(private val header: Header) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, header.token)
    }
}
