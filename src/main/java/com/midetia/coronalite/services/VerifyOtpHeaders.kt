/*
 * Adds the request headers: the token always goes in as Authorization, and login-OTP requests also
 * get a source header.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class VerifyOtpHeaders(
    private val header: Header,
    private val eventType: EventType
) : (HeadersBuilder) -> Unit {
    override fun invoke(headers: HeadersBuilder) {
        headers.append(
            HttpHeaders.Authorization, header.token
        )

        // The source value is sourceApp and versionName joined by a slash; a null versionName
        // would appear as the text "null".
        if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
            headers.append("source", "${header.sourceApp}/${header.versionName}")
        }
    }
}
