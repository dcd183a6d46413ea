/*
 * Builds a string key from coordinates, so (12.5, 77.25) becomes "12@5-77@25".
 */
package com.obbetia.common.utils

import com.google.android.gms.maps.model.LatLng

object SavedPlaceUtil {
    fun getFavoriteKey(latLng: LatLng): String {
        val latKey = latLng.latitude.toString().replace(".","@")
        val lngKey = latLng.longitude.toString().replace(".","@")
        return "$latKey-$lngKey"
    }
}
