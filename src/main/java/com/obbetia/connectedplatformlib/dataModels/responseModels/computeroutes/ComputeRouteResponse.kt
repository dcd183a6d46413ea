/*
 * Serializable wrapper for a route list; a missing list decodes as empty.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class ComputeRouteResponse(
    val routes: List<ComputeRouteItem> = emptyList()
)
