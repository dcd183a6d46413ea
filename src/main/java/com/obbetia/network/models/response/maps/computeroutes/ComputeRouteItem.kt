package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

/**
 * Data class representing an individual route item in a compute-routes response.
 * This class contains information about a single route option, including its legs and total distance.
 *
 * @property legs List of route legs (segments between waypoints)
 * @property originIndex Index of the origin in the input list
 * @property destinationIndex Index of the destination in the input list
 * @property distanceMeters Total distance of the route in meters
 * @property duration Duration of the route as a string
 * @property polyline Encoded polyline of the route, if present
 */
@Serializable
data class ComputeRouteItem(
    val legs: List<RouteLeg> = listOf(),
    val originIndex: Int = -1,
    val destinationIndex: Int = -1,
    val distanceMeters: Double = 0.0,
    val duration: String = "",
    val polyline: Polyline? = null,
) {
    /**
     * Nested so the route's encoded path deserializes as an object holding encodedPolyline; when
     * the response omits it, polyline stays null. Defaults of -1 indices, zero distance and empty
     * legs likewise stand in for absent fields.
     */
    @Serializable
    data class Polyline(
        val encodedPolyline: String,
    )
}
