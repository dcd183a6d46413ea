package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Builds the request headers. The Authorization header is always added with the token.
 */
class TicketServicesFAQDetailsHeaders(private val header: Header,private val eventType: EventType) : (HeadersBuilder) -> Unit {
    override fun invoke(headersBuilder : HeadersBuilder) {
        headersBuilder.apply {
            append(HttpHeaders.Authorization, header.token)
            // The source header is added only for Generate_Login_OTP when sourceApp is non-null.
            // Its value has the form sourceApp/versionName.
            if(eventType == EventType.Generate_Login_OTP && header.sourceApp != null) {
                append("source", "${header.sourceApp}/${header.versionName}")
            }
        }
    }
}
