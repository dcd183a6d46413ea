/*
 * Adds request headers when called as a function: an Authorization header only for a non-null
 * token, and the source-app header every time.
 */
package com.midetia.coffee.services

import com.midetia.coffee.helpers.ServerURL

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class DeleteCustomVehicleHeaders(private val token: String?) : Function1<HeadersBuilder, Unit> {
  override fun invoke(headers: HeadersBuilder) {
    token?.let { headers.append(HttpHeaders.Authorization, it) }
    headers.append("X-Request-Source", ServerURL.sourceApp)
  }
}
