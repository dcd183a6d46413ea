/*
 * Acts as a Ktor headers block: invoking it appends the given Header's token as an Authorization
 * value, alongside any values already there.
 */
package com.obbetia.connectedplatformlib.networking

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthorizationHeader(private val header: Header) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, header.token)
    }
}
