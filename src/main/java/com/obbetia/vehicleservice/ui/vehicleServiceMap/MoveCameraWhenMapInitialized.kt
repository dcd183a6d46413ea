/*
 * Collects the map's initialization flow and animates to the given point on every true value; it
 * suspends until that flow completes.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import com.google.android.gms.maps.model.LatLng

suspend fun VehicleServiceMapFragment.moveCameraWhenMapInitialized(
    serviceLat: Double,
    serviceLng: Double
) {
    atherMap.isMapInitialized.collect { isMapInitialized ->
        if (isMapInitialized) {
            atherMap.moveCamera(LatLng(serviceLat, serviceLng), animate = true)
        }

    }
}
