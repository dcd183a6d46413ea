package com.obbetia.vehicleservice.ui.vehicleServiceMap

import com.obbetia.maps.AtherMapType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// MMI maps are observed on the main dispatcher; other map types are ignored.
internal suspend fun VehicleServiceMapFragment.observeMapInitialization() {
    // The map type is read once per branch; any type other than the two handled returns without
    // collecting.
    if (atherMap.mapType == AtherMapType.GOOGLE_MAP) {
        atherMap.isMapInitialized.collect(GoogleMapInitCollector(this))
    } else if (atherMap.mapType == AtherMapType.MMI) {
        // Only the MMI collection is switched to the main dispatcher; the Google collection runs
        // on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            atherMap.isMapInitialized.collect(MmiMapInitCollector(this@observeMapInitialization))
        }
    }
}
