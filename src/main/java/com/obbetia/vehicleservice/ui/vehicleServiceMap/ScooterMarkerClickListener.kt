/*
 * Makes any tapped marker recenter the camera with animation; the listener returns false.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

fun VehicleServiceMapFragment.setScooterMarkerClickListener() {
    atherMap.setOnMarkerClickListener { marker ->
        atherMap.moveCamera(marker.latLng, animate = true)
        false
    }
}
