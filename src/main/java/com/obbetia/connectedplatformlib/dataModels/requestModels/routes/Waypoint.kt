/*
 * Serializable route-request waypoint that nests one Location under a "location" key.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels.routes

import com.obbetia.connectedplatformlib.dataModels.models.Location
import kotlinx.serialization.Serializable

@Serializable
data class Waypoint(
    val location: Location
)
