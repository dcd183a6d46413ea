/*
 * Serializable request body pairing origin and destination lists with travel mode and routing
 * preference.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

/**
 * Omitted fields get these defaults, and kotlinx Json leaves default values out of output unless
 * encodeDefaults is on.
 */
@Serializable
data class ComputeRouteMatrixRequest(
    val origins: List<RouteMatrixOrigin>,
    val destinations: List<RouteMatrixDestination>,
    val travelMode: String = "DRIVE",
    val routingPreference: String = "TRAFFIC_AWARE",
)
