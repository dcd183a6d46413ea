/*
 * Builds request headers as a function object passed to Ktor's headers block: the token always
 * goes into Authorization, and only the login-OTP event may add a source header.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class GenerateOTPHeaders constructor(
    private val header: Header,
    private val eventType: EventType
) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Authorization, header.token)
        when (eventType) {
            EventType.Generate_Login_OTP -> {
                // Added only when sourceApp is non-null; sourceApp "android" with versionName
                // "3.4" gives "android/3.4".
                header.sourceApp?.let {
                    headersBuilder.append(
                        name = "source",
                        value = "$it/${header.versionName}"
                    )
                }
            }
            else -> {}
        }
    }
}
