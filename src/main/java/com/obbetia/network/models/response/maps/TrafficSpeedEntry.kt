/*
 * Pairs an optional offset in meters with a speed category string, read from snake_case keys.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrafficSpeedEntry(
    @SerialName("offset_meters") var offsetMeters: Double? = null,
    @SerialName("speed_category") var speedCategory: String? = null
)
