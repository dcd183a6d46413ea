/*
 * Serializable response carrying four LongestTripData lists and one TopSpeedData list, each
 * optional.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class HighlightsData(
    val longestRide:List<LongestTripData>?=null,
    val longestWarp:List<LongestTripData>?=null,
    val longestWarpPlus:List<LongestTripData>?=null,
    val longestCruise:List<LongestTripData>?=null,
    val topspeeds:List<TopSpeedData>?=null
)
