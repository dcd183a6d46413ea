package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Appends the service-card request headers: the token, plus the source header on the login OTP
 * event.
 */
internal fun HeadersBuilder.serviceCardHeaders(header: Header, eventType: EventType) =
    GetAllTicketsHeaders(header, eventType).invoke(this)

/**
 * The post-order OTP headers as name/value pairs: the token, plus the source header on the login
 * OTP event.
 */
internal fun verifyPostOrderOTPHeaders(header: Header, eventType: EventType): Map<String, String> = buildMap {
    put(HttpHeaders.Authorization, header.token)
    if (eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
        put("source", "${header.sourceApp}/${header.versionName}")
    }
}
