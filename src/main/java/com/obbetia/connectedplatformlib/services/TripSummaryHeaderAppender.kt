/*
 * Adds the Header token, as given with no scheme prefix, as the Authorization value of a Ktor
 * request when invoked as a header-builder lambda.
 */
package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class TripSummaryHeaderAppender(private val header: Header):(HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, header.token)
    }
}
