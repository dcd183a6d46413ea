/*
 * Turns an Alexa redirect Uri into an app link carrying its state and code query values.
 */
package com.obbetia.common.utils

import android.net.Uri

object AlexaUrlParser {

    fun parseAlexaUrlToPath(uri: Uri) : String {

        // A missing parameter is written into the path as the literal text null.
        val state = uri.getQueryParameter(STATE) ?: "null"
        val code = uri.getQueryParameter(CODE) ?: "null"
        return ("https://app.scooter-maker.example/alexa/$state/$code")

    }

    const val CLIENT_ID = "client_id"
    const val REDIRECT_URI = "redirect_uri"
    const val RESPONSE_TYPE = "response_type"
    const val STATE = "state"
    const val CODE = "code"
}
