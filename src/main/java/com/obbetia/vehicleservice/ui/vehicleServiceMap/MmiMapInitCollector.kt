/*
 * On each true emission, applies the fragment's map UI settings, then its scooter icon; false
 * emissions do nothing.
 */
package com.obbetia.vehicleservice.ui.vehicleServiceMap

import kotlinx.coroutines.flow.FlowCollector

internal class MmiMapInitCollector(
    private val fragment: VehicleServiceMapFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.setMapUiSettings()
            fragment.setScooterIcon()
        }
    }
}
