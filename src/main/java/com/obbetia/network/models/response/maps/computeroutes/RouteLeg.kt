/*
 * Serializable data model for one leg of a computed route, holding its distance, durations,
 * geometry, endpoints, steps and localized values.
 */
package com.obbetia.network.models.response.maps.computeroutes

import com.obbetia.network.models.response.maps.Polyline
import kotlinx.serialization.Serializable

/**
 * Only polyline and the two locations lack defaults, so decoding fails when they are absent; an
 * explicit null distance stays null rather than 0.
 */
@Serializable
data class RouteLeg(
    val distanceMeters: Int? = 0,
    val duration: String = "",
    val staticDuration: String = "",
    val polyline: Polyline,
    val startLocation: Location,
    val endLocation: Location,
    val steps: List<RouteStep> = listOf(),
    val localizedValues: LocalizedValues = LocalizedValues()
)
