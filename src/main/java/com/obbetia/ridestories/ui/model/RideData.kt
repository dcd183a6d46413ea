/*
 * Immutable summary of one ride: display strings, start and end points, route coordinates and a
 * polyline string, with every field defaulting to null.
 */
package com.obbetia.ridestories.ui.model

import com.google.android.gms.maps.model.LatLng

data class RideData(
    val rideTime: String? = null,
    val rideDistance: String? = null,
    val rideDateTime: String? = null,
    val routePathLegs: List<LatLng>? = null,
    val startLocation: String? = null,
    val startTime: String? = null,
    val endLocation: String? = null,
    val endTime: String? = null,
    val rideId: Long? = null,
    val polyline: String? = null
)
