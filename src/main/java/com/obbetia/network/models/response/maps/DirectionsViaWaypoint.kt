/*
 * Describes a serializable route waypoint: its location, plus a step index and interpolation read
 * from the snake_case keys "step_index" and "step_interpolation".
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error.
 */
@Serializable
data class DirectionsViaWaypoint(
    var location: LatLngLiteral? = null,
    @SerialName("step_index")
    var stepIndex: Int? = null,
    @SerialName("step_interpolation")
    var stepInterpolation: Double? = null
)
