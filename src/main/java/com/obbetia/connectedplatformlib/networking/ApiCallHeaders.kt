package com.obbetia.connectedplatformlib.networking

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Appends the Authorization header (the token as given) of a connected-platform request.
 */
fun HeadersBuilder.apiCallHeaders(header: Header) {
    append(HttpHeaders.Authorization, header.token)
}

/**
 * The same headers as a block for HttpRequestBuilder.headers.
 */
fun requestBuilderCallApiCallBuilder(header: Header): (HeadersBuilder) -> Unit = AuthorizationHeader(header)
