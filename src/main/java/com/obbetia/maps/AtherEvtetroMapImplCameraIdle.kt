/*
 * Waits 500 ms, then passes the current view to reportCameraIdle, which may drop small pans unless
 * instant coordinates are requested.
 */
package com.obbetia.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.delay

internal suspend fun AtherEvtetroMapImpl.cameraIdle(
    getInstantCoordinates: Boolean,
    cameraInfo: (position: LatLng?, visibleAreaInSquareKm: Double, visibleRegion: LatLngBounds) -> Unit,
) {
    delay(timeMillis = 500)
    reportCameraIdle(getInstantCoordinates, cameraInfo)
}
