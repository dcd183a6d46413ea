/*
 * Serializable request body pairing origin and destination lists for one route matrix computation.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels.routes

import kotlinx.serialization.Serializable

/**
 * Callers omitting mode or preference get "DRIVE" and "TRAFFIC_AWARE".
 */
@Serializable
data class ComputeRouteMatrixRequest(
    val origins: List<RouteMatrixOrigin>,
    val destinations: List<RouteMatrixDestination>,
    val travelMode: String = "DRIVE",
    val routingPreference: String = "TRAFFIC_AWARE"
)
