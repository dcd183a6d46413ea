/*
 * Mutable holder for a token, a session id and two completion flags.
 */
package com.midetia.sharedmodule.data.preference.dataStore

data class TokenSession(
    var token: String? = "",
    var sessionId: String? = "",
    var appIntroDone: Boolean? = false,
    var appFeedBackDone: Boolean? = false
)
