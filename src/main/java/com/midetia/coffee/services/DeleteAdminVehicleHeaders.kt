/*
 * Appends the Authorization header only when token is non-null and always appends
 * X-Request-Source, as a function object usable wherever a HeadersBuilder block is expected.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class DeleteAdminVehicleHeaders (private val token: String?) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        token?.let { headers.append(HttpHeaders.Authorization, it) }

        headers.append("X-Request-Source", ServerURL.sourceApp)
    }
}
