/*
 * Runs camera changes on the main dispatcher: a point goes through moveCamera, while bounds become
 * a padded update, animated or applied directly, then the map padding is set.
 */
package com.obbetia.maps

import androidx.compose.ui.unit.LayoutDirection
import com.obbetia.common.utils.Dispatchers
import com.google.android.gms.maps.model.LatLng
import com.evtetro.sdk.maps.camera.CameraUpdateFactory
import com.evtetro.sdk.maps.geometry.LatLngBounds
import kotlinx.coroutines.withContext

/**
 * Uses only the first point; moveCameraTo's empty check keeps first() from throwing.
 */
internal suspend fun AtherEvtetroMapImpl.moveCameraToSingle(
    latLngList: List<LatLng>,
    animate: Boolean
) = withContext(Dispatchers.main) { moveCamera(latLngList.first(), animate = animate) }

internal suspend fun AtherEvtetroMapImpl.moveCameraToBounds(
    bounds: LatLngBounds,
    padding: MapPadding,
    animate: Boolean,
) = withContext(Dispatchers.main) {
    // Dp values are truncated to Int, and left and right always resolve as left-to-right.
    val update = CameraUpdateFactory.newLatLngBounds(
        bounds,
        padding.calculateLeftPadding(LayoutDirection.Ltr).value.toInt(),
        padding.calculateTopPadding().value.toInt(),
        padding.calculateRightPadding(LayoutDirection.Ltr).value.toInt(),
        padding.calculateBottomPadding().value.toInt(),
    )
    if (animate) {
        evtetroMap.animateCamera(update, 300, null)
    } else {
        evtetroMap.moveCamera(update)
    }
    setPadding(padding)
}
