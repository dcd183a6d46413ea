/*
 * Wraps a single Waypoint so it serializes under a field named waypoint.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels.routes

import kotlinx.serialization.Serializable

@Serializable
data class RouteMatrixDestination(
val waypoint:Waypoint
)
