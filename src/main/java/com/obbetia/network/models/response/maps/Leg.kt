/*
 * Holds one route leg decoded from JSON; SerialName maps snake_case keys to these properties, and
 * every property has a default, so absent keys decode without error.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent steps list decodes as an empty list, but absent traffic or waypoint lists stay null
 * and need null checks.
 */
@Serializable
data class Leg(
    var distance: TextValueObject? = null,
    var duration: TextValueObject? = null,
    @SerialName("end_address")
    var endAddress: String = "",
    @SerialName("end_location")
    var endLocation: LatLngLiteral? = null,
    @SerialName("start_address")
    var startAddress: String = "",
    @SerialName("start_location")
    var startLocation: LatLngLiteral? = null,
    var steps: List<Step> = emptyList(),
    @SerialName("traffic_speed_entry")
    var trafficSpeedEntry: List<TrafficSpeedEntry>? = null,
    @SerialName("via_waypoint")
    var viaWaypoint: List<DirectionsViaWaypoint>? = null
)
