package com.obbetia.connectedplatformlib.dataModels.requestModels.routes

import kotlinx.serialization.Serializable

/**
 * Body of a Routes API computeRoutes call: start, end and the stops between them.
 */
@Serializable
data class ComputeRoutesRequest(
    val origin: Waypoint,
    val destination: Waypoint,
    val intermediates: List<Waypoint> = emptyList(),
    val travelMode: String = "TWO_WHEELER"
)
