/*
 * Adds the request headers for an API call: the authorization token on every call and, for login
 * OTP generation only, a source header naming the app and version.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class AuthHeadersBuilder(
    private val header: Header,
    private val eventType: EventType
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, header.token)
        // The source header is sent only when a source app is set; app "A" with version "1" gives
        // "A/1".
        if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
            headers.append("source", "${header.sourceApp}/${header.versionName}")
        }
    }
}
