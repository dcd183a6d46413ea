/*
 * Adds one marker to the map, logging its icon first, then hands the resulting marker to
 * onMarkerDrawn.
 */
package com.obbetia.maps.composables

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import timber.log.Timber

internal suspend fun AddMarkerWithLog(
    googleMap: AtherMap,
    markerOptions: AtherMarkerOptions,
    onMarkerDrawn: (AtherMarker) -> Unit
) {
    Timber.d("Add Marker on DisposableEffect ${markerOptions.icon}")
    // When addMarker returns null, onMarkerDrawn is skipped.
    googleMap.addMarker(markerOptions)?.let(onMarkerDrawn)
}
