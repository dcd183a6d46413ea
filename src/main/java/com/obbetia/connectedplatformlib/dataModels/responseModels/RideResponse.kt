/*
 * Carries a decoded ride response; every field defaults to null, so input missing any key still
 * decodes.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class RideResponse(
    val message: String? = null,
    val previousRide: PreviousRidesData? = null,
    val rideData: RidesData? = null
)
