/*
 * Configures request headers as a function object applied to a HeadersBuilder: it always appends
 * the Authorization token.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class RequestHeadersBlock(
        private val header: Header,
        private val eventType: EventType
) : (HeadersBuilder) -> Unit {
    override fun invoke(requestHeaders: HeadersBuilder) {
        with(requestHeaders) {
            append(HttpHeaders.Authorization, header.token)
            // For Generate_Login_OTP with a non-null sourceApp, it also adds "source", e.g.
            // sourceApp "x", versionName "1.2" gives "x/1.2".
            if(eventType == EventType.Generate_Login_OTP && header.sourceApp != null){
                append("source","${header.sourceApp}/${header.versionName}")
            }
        }
    }
}
