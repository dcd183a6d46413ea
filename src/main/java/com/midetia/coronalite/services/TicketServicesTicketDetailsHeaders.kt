/*
 * Adds request headers: the token as Authorization on every invocation and, for Generate_Login_OTP
 * only, a source header.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

internal class TicketServicesTicketDetailsHeaders(private val header: Header, val eventType: EventType) :
    (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        builder.append(
            HttpHeaders.Authorization,
            header.token
        )
        if (eventType == EventType.Generate_Login_OTP)
            // Skipped when sourceApp is null; for example, "app" and versionName "2" give "app/2".
            header.sourceApp?.let { builder.append("source", "$it/${header.versionName}") }
    }
}
