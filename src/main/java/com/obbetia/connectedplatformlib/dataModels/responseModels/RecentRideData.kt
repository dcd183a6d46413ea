/*
 * Models one recent ride's figures, decoded from JSON by kotlinx.serialization.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON yields null instead of a
 * decoding error.
 */
@Serializable
data class RecentRideData(
    @SerialName("distance") val distance: Double? = null,
    @SerialName("timestamp") val timestamp: Long? = null,
    @SerialName("duration") val duration: Double? = null,
    @SerialName("projected_range") val projected_range: Double? = null,
    @SerialName("efficiency") val efficiency: Double? = null
)
