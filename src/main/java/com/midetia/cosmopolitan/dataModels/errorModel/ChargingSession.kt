/*
 * Carries one charging session's vehicle, location and pod identifiers as a kotlinx-serializable
 * record whose JSON keys mix camelCase and snake_case names.
 */
package com.midetia.cosmopolitan.dataModels.errorModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so an absent key decodes to its default while an
 * explicit JSON null decodes to null.
 */
@Serializable
data class ChargingSession(
    @SerialName("chargingSessionUuid") val sessionUUID: String? = "",
    @SerialName("vehicleId") val vehicleId: Int? = 0,
    @SerialName("location_uuid") val locationUUID: String? = "",
    @SerialName("location_name") val locationName: String? = "",
    @SerialName("location_address1") val locationAddress1: String? = "",
    @SerialName("location_address2") val locationAddress2: String? = "",
    @SerialName("pod_uuid") val podUUID: String? = "",
    @SerialName("db_uuid") val dbUUID: String? = "",
    @SerialName("pod_type") val podType: String? = "",
)
