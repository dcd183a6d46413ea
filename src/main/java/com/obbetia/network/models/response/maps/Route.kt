/*
 * Models one route decoded from a maps JSON response; every property has a default, so
 * kotlinx.serialization treats absent keys as optional.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two snake_case keys are renamed via SerialName; other JSON keys must match the property
 * names exactly.
 */
@Serializable
data class Route(
    var bounds: Bounds? = null,
    var copyrights: String = "",
    var legs: List<Leg> = emptyList(),
    @SerialName("overview_polyline")
    var overviewPolyline: Polyline? = null,
    var summary: String = "",
    var warnings: List<String> = emptyList(),
    @SerialName("waypoint_order")
    var waypointOrder: List<String> = emptyList()
)
