/*
 * On each true value, applies the fragment's map UI settings and then its scooter icon; false
 * values do nothing.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import kotlinx.coroutines.flow.FlowCollector

class MapUiSettingsCollector(private val fragment: VehicleServiceMapFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.setMapUiSettings()
            fragment.setScooterIcon()
            return
        }
    }
}
