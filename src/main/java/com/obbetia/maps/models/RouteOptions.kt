/*
 * Holds the inputs of a route request between two points.
 */
package com.obbetia.maps.models

import com.obbetia.maps.AtherMap
import com.google.android.gms.maps.model.LatLng

/**
 * Only origin and destination are required; the defaults are no waypoints, Biking travel mode and
 * "route_eta" criteria.
 */
data class RouteOptions(
    val origin: LatLng,
    val destination: LatLng,
    val waypoints: List<LatLng> = emptyList(),
    val travelMode: AtherMap.TravelMode = AtherMap.TravelMode.Biking,
    val resourceCriteria: String = "route_eta"
)
