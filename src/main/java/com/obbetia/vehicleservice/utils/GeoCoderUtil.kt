package com.obbetia.vehicleservice.utils

import android.content.Context
import android.location.Geocoder
import java.util.Locale

/**
 * City and state of a position through the platform geocoder. Empty strings come back when the
 * geocoder knows no address there.
 */
object GeoCoderUtil {
    @Suppress("DEPRECATION")
    fun getCityNameFromLatLng(context: Context, lat: String, lng: String): Pair<String, String> {
        val address = Geocoder(context, Locale.getDefault())
            .getFromLocation(lat.toDouble(), lng.toDouble(), 1)
            ?.firstOrNull()
        val city = address?.locality ?: address?.subAdminArea ?: ""
        val state = address?.adminArea ?: ""
        return Pair(city, state)
    }
}
