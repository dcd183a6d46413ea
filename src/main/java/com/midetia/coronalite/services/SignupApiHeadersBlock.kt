/*
 * Fills the request headers for these calls. The token always goes into Authorization. A "source"
 * header of app name, slash, version is added only for login OTP when sourceApp is non-null.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Used for creating Headers on Generate OTP
 */

internal class SignupApiHeadersBlock(private val header: Header,
                                     private val eventType: EventType) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(HttpHeaders.Authorization, header.token)

        if (eventType == EventType.Generate_Login_OTP) {
            header.sourceApp?.let { app ->
                builder.append("source", "$app/${header.versionName}")
            }
        }
    }
}
