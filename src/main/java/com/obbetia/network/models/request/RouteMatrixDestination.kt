/*
 * Wraps one Waypoint, serializing it nested under a waypoint property.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

@Serializable
data class RouteMatrixDestination(
    val waypoint: Waypoint
)
