/*
 * Top-level directions response. Absent waypoints stay null, but a missing routes list or status
 * decodes as empty, so those two need no null check.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleDirectionDto(
    @SerialName("geocoded_waypoints")
    var geocodedWaypoints: List<GeocodedWaypoint>? = null,
    var routes: List<Route> = emptyList(),
    var status: String = ""
)
