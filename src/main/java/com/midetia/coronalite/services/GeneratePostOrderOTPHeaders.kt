/*
 * Adds request headers: the token as Authorization in every case, plus a source header only for
 * login OTP generation when sourceApp is set. As a (HeadersBuilder) -> Unit, it can be passed
 * wherever such a header block is accepted.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class GeneratePostOrderOTPHeaders(
    private val header: Header,
    private val eventType: EventType
) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, header.token)
        if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null)
            // For example, sourceApp "android" with versionName "3.1" gives "android/3.1".
            builder.append("source", "${header.sourceApp}/${header.versionName}")
    }
}
