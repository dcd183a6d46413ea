/*
 * Pairs one Waypoint with RouteModifiers, which default to all three avoidance flags off.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels.routes

import kotlinx.serialization.Serializable

@Serializable
data class RouteMatrixOrigin(
val waypoint: Waypoint,
val routeModifiers: RouteModifiers = RouteModifiers()
)
