/*
 * A Ktor headers lambda that sets Authorization from the held Header's token.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class MonthlyHighlightAuthHeaders2(private val header: Header): (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // append keeps any Authorization value already present, and the token is sent unchanged.
        builder.append(HttpHeaders.Authorization, header.token)
    }
}
