/*
 * Decodes a start-charge JSON reply with kotlinx.serialization, mapping snake_case keys to
 * properties.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so a missing key decodes to empty text or zero, but an explicit null
 * stays null.
 */
@Serializable
data class StartChargeResponse(
    @SerialName("tariff_type")
    val tariffType: String? = "",
    @SerialName("minutes_to_charge")
    val minutesToCharge: Int? = 0,
    @SerialName("session_id")
    val sessionID: Int? = 0,
    @SerialName("session_uuid")
    val sessionUUID: String? = "",
    @SerialName("status")
    val status: String? = ""
)
