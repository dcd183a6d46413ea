/*
 * Builds the request headers for a call: applied to a HeadersBuilder, it always adds the token as
 * Authorization, and adds a source header of sourceApp/versionName only for login OTP generation
 * when sourceApp is set.
 */
package com.midetia.coronalite.services

import com.midetia.coronalite.constants.EventType
import com.midetia.coronalite.dataModels.requestModels.Header

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthHeaders(
    private val header: Header,
    private val eventType: EventType
) : (HeadersBuilder) -> Unit{
    override fun invoke(headersBuilder: HeadersBuilder) {
        headersBuilder.append(HttpHeaders.Authorization, header.token)
        if(eventType == EventType.Generate_Login_OTP && header.sourceApp != null){
            headersBuilder.append("source", "${header.sourceApp}/${header.versionName}")
        }

    }
}
