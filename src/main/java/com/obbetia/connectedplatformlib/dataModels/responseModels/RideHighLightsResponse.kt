/*
 * Deserializes a payload whose optional "data" list of RideHighLights becomes null when the key is
 * absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class RideHighLightsResponse(
    val data: List<RideHighLights>? = null
)
