package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Serializable data class; tripState and routeInfo have no defaults, so decoding fails when either
 * field is absent.
 */
@Serializable
data class TripData (
    val title: String = "",
    val stopsCount: Int = 0,
    val duration: String = "",
    val distance: String = "",
    val tag : Int = 0,
    val totalSocForTrip: Double = 0.0,
    val tripState: TripState,
    val tripInfoForRide: List<TripInfoForRide> = emptyList(),
    val routeInfo : List<TripPlannerResponse.RouteInfo>
)
