/*
 * Adds the header's token as an Authorization value. Because append is used, any Authorization
 * entry already in the builder is kept, not replaced.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class HomeOdoAuthHeaders2(private val header: Header) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, header.token)
    }
}
