package com.obbetia.connectedplatformlib.services

import com.obbetia.connectedplatformlib.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Appends the Authorization header (the token as given).
 */
fun HeadersBuilder.appendHeaders(header: Header) {
    append(HttpHeaders.Authorization, header.token)
}

/** Headers of the ride and metrics requests as name/value pairs. */
fun defaultHeaders(header: Header): Map<String, String> = mapOf(HttpHeaders.Authorization to header.token)

/** Headers of the trip-planner request as name/value pairs. */
fun tpv4Headers(header: Header): Map<String, String> =
    mapOf(HttpHeaders.Authorization to header.token, HttpHeaders.ContentType to "application/json")

/** Headers of the trip-summary request, as a block for HttpRequestBuilder.headers. */
fun Header.tripSummaryHeaders(): (HeadersBuilder) -> Unit = TripSummaryHeaderAppender(this)
