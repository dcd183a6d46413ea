/*
 * Serializable origin pairing a waypoint with route modifiers, which default to avoiding nothing.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

@Serializable
data class RouteMatrixOrigin(
    val waypoint: Waypoint,
    val routeModifiers: RouteModifiers = RouteModifiers()
)
