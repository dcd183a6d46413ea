/*
 * Serializable list of route items; if the routes field is missing, decoding yields an empty list
 * instead of failing.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class ComputeRouteResponse(
    val routes: List<ComputeRouteItem> = emptyList()
)
