package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

/**
 * Body of the Routes API computeRoutes call: origin, destination and stops in between, in order.
 */
@Serializable
data class ComputeRoutesRequest(
    val origin: Waypoint,
    val destination: Waypoint,
    val intermediates: List<Waypoint> = emptyList(),
    val travelMode: String = "TWO_WHEELER",
    val routingPreference: String = "TRAFFIC_AWARE",
    val computeAlternativeRoutes: Boolean = false,
    val routeModifiers: RouteModifiers = RouteModifiers(),
    val languageCode: String = "en-US",
    val units: String = "METRIC",
)
