/*
 * Serializable request body for starting a charge; tariffType and minutesToCharge use snake_case
 * JSON keys, and user defaults to 0.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartChargeRequest(
    @SerialName("tariff_type")
    val tariffType: String,
    @SerialName("minutes_to_charge")
    val minutesToCharge: Int,
    val user: Int? = 0
)
