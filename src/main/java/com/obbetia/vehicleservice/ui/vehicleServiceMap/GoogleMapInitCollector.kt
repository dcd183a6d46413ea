package com.obbetia.vehicleservice.ui.vehicleServiceMap

import kotlinx.coroutines.flow.FlowCollector

/**
 * Google map ready: the map's gestures are set and the scooter marker is placed; a false value
 * does nothing.
 */
internal class GoogleMapInitCollector(
    private val fragment: VehicleServiceMapFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.setMapUiSettings()
            fragment.setScooterIcon()
        }
    }
}
