/*
 * Serializable wrapper that nests a single location inside a waypoint object.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

@Serializable
data class Waypoint(
    val location: Location
)
