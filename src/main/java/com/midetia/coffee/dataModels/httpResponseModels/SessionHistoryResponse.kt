/*
 * Wraps one session history reply's session, location and user; an absent part decodes to null.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class SessionHistoryResponse(
    val session: SessionHistorySesion?=null,
    val location: SessionHistoryLocation?=null,
    val user: SessionHistoryUser?=null,
)
