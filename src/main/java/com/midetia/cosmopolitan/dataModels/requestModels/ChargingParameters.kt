/*
 * Serializable bundle of four nullable IDs; a field missing from decoded input becomes an empty
 * string.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class ChargingParameters(
    val locationUUID: String? = "",
    val dbUUID: String? = "",
    val podUUID: String? = "",
    val additionalID: String? = ""
)
