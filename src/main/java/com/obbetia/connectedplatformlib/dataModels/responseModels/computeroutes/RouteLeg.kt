/*
 * Serializable model for one leg of a route: distance, duration strings, polyline, start and end
 * locations, steps and localized values.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import com.obbetia.connectedplatformlib.dataModels.models.Location
import kotlinx.serialization.Serializable

/**
 * Decoding requires polyline, startLocation and endLocation because they have no defaults; other
 * fields may be absent, and distanceMeters also accepts null.
 */
@Serializable
data class RouteLeg(
    val distanceMeters: Int? = 0,
    val duration: String = "",
    val staticDuration: String = "",
    val polyline: Polyline,
    val startLocation: Location,
    val endLocation: Location,
    val steps: List<RouteStep> = emptyList(),
    val localizedValues: LocalizedValues = LocalizedValues(),
)
