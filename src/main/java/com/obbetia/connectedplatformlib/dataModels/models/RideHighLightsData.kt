/*
 * Wraps the ride highlight items decoded from the key rideHighLights.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key leaves the list null.
 */
@Serializable
data class RideHighLightsData (
    @SerialName("rideHighLights")
    var rideHighLights: List<RideHighLightsItem>? = null

)
