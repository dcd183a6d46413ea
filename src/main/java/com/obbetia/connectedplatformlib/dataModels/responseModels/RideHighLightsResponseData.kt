/*
 * Deserializes a payload whose optional "rideinsights" list of RideHighLights becomes null when
 * the key is absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class RideHighLightsResponseData(
    val rideinsights: List<RideHighLights>? = null
)
