package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.obbetia.maps.AtherMap
import com.obbetia.maps.MapPadding
import com.obbetia.maps.models.AtherMarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import androidx.compose.ui.unit.LayoutDirection

/**
 * Attaches the AtherMapView listeners to [map] once it is initialized; before that nothing is
 * registered, so AtherMapView calls this again when the initialization flag turns true.
 */
internal fun atherMapViewSetup(
    map: AtherMap,
    loadRideStats: Boolean,
    onMarkerClick: ((AtherMarkerOptions) -> Unit)?,
    onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit,
    isMapInitialized: State<Boolean>,
    onMapClick: (LatLng) -> Unit,
) = setMapListeners(
    atherMap = map,
    loadRideStats = loadRideStats,
    onMarkerClick = onMarkerClick,
    onCameraIdle = onCameraIdle,
    mapInitialized = isMapInitialized,
    onMapClick = onMapClick,
)

/**
 * Applies [mapPadding] to [atherMap] whenever [list] changes, adding [bottomPadding] at the bottom
 * when [mapShouldAddBottomPadding] is set, and reports the padding used. Nothing is undone on
 * dispose.
 */
fun atherMapViewEffect(
    atherMap: AtherMap,
    list: List<*>,
    mapPadding: MapPadding?,
    bottomPadding: Int,
    mapShouldAddBottomPadding: Boolean,
    onPaddingUpdated: ((MapPadding) -> Unit)?,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val padding = mapPadding ?: MapPadding()
    val applied = if (mapShouldAddBottomPadding) {
        MapPadding(
            start = padding.calculateLeftPadding(LayoutDirection.Ltr).value.toInt(),
            top = padding.calculateTopPadding().value.toInt(),
            end = padding.calculateRightPadding(LayoutDirection.Ltr).value.toInt(),
            bottom = padding.calculateBottomPadding().value.toInt() + bottomPadding,
        )
    } else padding
    if (list.isNotEmpty()) atherMap.setPadding(applied)
    onPaddingUpdated?.invoke(applied)
    return with(scope) { onDispose { } }
}
