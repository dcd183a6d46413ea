package com.obbetia.vehicleservice.ui.vehicleServiceMap

/**
 * The work repeated while the map screen is resumed: wait for the map and set it up.
 */
internal suspend fun SetUpMapBlock(fragment: VehicleServiceMapFragment) {
    fragment.observeMapInitialization()
}

/**
 * MMI maps: a tap on the scooter marker centres the camera on it.
 */
internal fun SetScooterIconBlock(fragment: VehicleServiceMapFragment) {
    fragment.setScooterMarkerClickListener()
}
