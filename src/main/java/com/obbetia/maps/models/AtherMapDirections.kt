package com.obbetia.maps.models

import com.google.android.gms.maps.model.LatLng

/**
 * Route result. originIndex and destinationIndex default to 0, and legs carry per-segment
 * formatted values and polylines.
 */
data class AtherMapDirections(
    val originIndex: Int = 0,
    val destinationIndex: Int = 0,
    val routes: List<LatLng>,
    val points: String,
    val legs: List<LocalizedLeg>,
    val formattedDistance: String,
    val distanceInMeters: Double,
    val durationInSeconds: Double,
    val formattedDuration: String
) {
    data class LocalizedLeg(
        val distance: String,
        val duration: String,
        val routes: List<LatLng>
    )
}
