/*
 * Bundles a shared ride's route polyline, scooter name, tags, metrics and optional bitmap
 * snapshot.
 */
package com.obbetia.ridestories.ui.model

import android.graphics.Bitmap
import com.obbetia.connectedplatformlib.dataModels.responseModels.PolylineDetails
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripTagsData

/**
 * Only rideStartDateTime lacks a default, so every construction must pass it, even as null.
 */
data class ShareRideData(
    val polylineDetails: PolylineDetails? = null,
    val scooterName: String? = null,
    val tagsData : List<TripTagsData>? = null,
    val rideMetricDetails: RideMetricDetails? = null,

    val rideStartDateTime : String?,
    val rideSnap: Bitmap? = null
)
