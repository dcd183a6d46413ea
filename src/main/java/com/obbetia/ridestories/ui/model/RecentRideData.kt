/*
 * Immutable state for one recent ride: tags, metrics, route polyline, ids and two display flags
 * that default to false.
 */
package com.obbetia.ridestories.ui.model

import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripTagsData

/**
 * Every field has a default, so RecentRideData() with no arguments is a valid empty state.
 */
data class RecentRideData(
    val highlightMonth: String? = null,
    val badgesList: List<TripTagsData>? = null,
    val rideMetricDetails: RideMetricDetails? = null,
    val rideID: Long? = null,
    val polylineDetails: PolylineDetails? = null,
    val scooterId: String? = null,
    val showMetricAnimation: Boolean = false,
    val recentRideExpanded: Boolean = false
)
