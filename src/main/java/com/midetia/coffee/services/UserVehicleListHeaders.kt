/*
 * Fills request headers with Authorization set to the raw token when it is non-null, and always
 * with the request-source header. An empty token therefore still yields an Authorization header.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class UserVehicleListHeaders(private val token: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headerBuilder: HeadersBuilder) {
        token?.let {
            headerBuilder.append(HttpHeaders.Authorization, it)
        }
        headerBuilder.append("X-Request-Source", ServerURL.sourceApp)
    }
}
