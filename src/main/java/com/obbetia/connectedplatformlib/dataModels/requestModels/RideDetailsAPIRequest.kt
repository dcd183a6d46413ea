/*
 * Serializable request for one scooter's ride; rideId is written as ride_id and defaults to 0.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RideDetailsAPIRequest(
    val scooterId: String,
    @SerialName("ride_id") val rideId: Long = 0
)
