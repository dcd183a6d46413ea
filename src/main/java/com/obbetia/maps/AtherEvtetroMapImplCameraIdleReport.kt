package com.obbetia.maps

import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.utils.calculateVisibleAreaInSquareKm
import com.obbetia.maps.utils.displacementTo
import com.obbetia.maps.utils.toGMapLatLngBounds
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.withContext

internal suspend fun AtherEvtetroMapImpl.reportCameraIdle(
    getInstantCoordinates: Boolean,
    cameraInfo: (position: LatLng?, visibleAreaInSquareKm: Double, visibleRegion: LatLngBounds) -> Unit,
) = withContext(Dispatchers.main) {
    val mapBounds = evtetroMap.projection.visibleRegion.latLngBounds.toGMapLatLngBounds()
    val zoomLevel = evtetroMap.cameraPosition.zoom

    // Zoom mapped onto 0..1 between min and max zoom; adaptiveFactor then spans 0.1 to 1.0, e.g.
    // zoomDelta 0.5 gives 0.55.
    val zoomDelta = (zoomLevel - evtetroMap.minZoomLevel) /
            (evtetroMap.maxZoomLevel - evtetroMap.minZoomLevel)
    val adaptiveFactor = 0.1 + (zoomDelta * 0.9)

    // At an unchanged zoom, small pans (relative to the previous view size) are not reported
    val previousBounds = previousMapBounds
    // Suppressed when the southwest corner moved less than adaptiveFactor times the previous
    // diagonal, unless instant coordinates are requested.
    if (previousZoomLevel == zoomLevel && previousBounds != null
        && mapBounds.southwest.displacementTo(previousBounds.southwest) <
        adaptiveFactor * previousBounds.southwest.displacementTo(previousBounds.northeast)
        && !getInstantCoordinates
    ) {
        // Baseline is kept, so several small pans in a row are measured together from the
        // last reported view.
        previousZoomLevel = zoomLevel
        return@withContext
    }

    // Nothing is reported while target is null, yet the baseline below is updated.
    target?.let {
        cameraInfo(
            it,
            calculateVisibleAreaInSquareKm(evtetroMap.projection.visibleRegion),
            mapBounds
        )
    }
    previousMapBounds = mapBounds
    previousZoomLevel = zoomLevel
}
