/*
 * Frames a list of points with the camera: returns early for an empty list, centres on a lone
 * point, and fits padded bounds otherwise.
 */
package com.obbetia.maps

import com.obbetia.maps.utils.toMMILatLng
import com.google.android.gms.maps.model.LatLng
import com.evtetro.sdk.maps.geometry.LatLngBounds

internal suspend fun AtherEvtetroMapImpl.moveCameraTo(
    latLngList: List<LatLng>,
    animate: Boolean,
    padding: MapPadding,
) {
    if (latLngList.isEmpty()) return

    if (latLngList.size == 1) {
        moveCameraToSingle(latLngList, animate)
    } else {
        // Each point is converted with toMMILatLng before being included in the bounds.
        val latLngBounds = LatLngBounds.Builder()
            .apply { latLngList.map { it.toMMILatLng() }.forEach { include(it) } }
            .build()
        moveCameraToBounds(latLngBounds, padding, animate)
    }
}
