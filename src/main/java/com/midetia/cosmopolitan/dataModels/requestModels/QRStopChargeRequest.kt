/*
 * Serializable request body holding one session identifier, sent under the JSON key session_uuid.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QRStopChargeRequest(
    @SerialName(value = "session_uuid")
    val sessionUUID: String
)
