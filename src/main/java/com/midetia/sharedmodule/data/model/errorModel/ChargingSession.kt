/*
 * Holds the details of one charging session as a serializable value, and every field is nullable,
 * defaulting to an empty string or zero.
 */
package com.midetia.sharedmodule.data.model.errorModel

import kotlinx.serialization.Serializable

@Serializable
data class ChargingSession(
    val sessionUUID: String? = "",
    val vehicleId: Int? = 0,
    val locationUUID: String? = "",
    val locationName: String? = "",
    val locationAddress1: String? = "",
    val locationAddress2: String? = "",
    val podUUID: String? = "",
    val dbUUID: String? = "",
    val podType: String? = "",
)
