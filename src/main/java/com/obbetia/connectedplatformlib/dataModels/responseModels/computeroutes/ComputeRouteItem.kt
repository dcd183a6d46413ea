/*
 * Describes one decoded route item whose outer fields all have defaults, so absent keys still
 * decode.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

/**
 * originIndex and destinationIndex stay -1 when missing.
 */
@Serializable
data class ComputeRouteItem(
    val legs: List<RouteLeg> = emptyList(),
    val originIndex: Int = -1,
    val destinationIndex: Int = -1,
    val distanceMeters: Double = 0.0,
    val duration: String = "",
    val polyline: Polyline? = null
){
    /**
     * encodedPolyline has no default, so a polyline object without it fails to decode.
     */
    @Serializable
    data class Polyline (
         val encodedPolyline : String
    )
}
