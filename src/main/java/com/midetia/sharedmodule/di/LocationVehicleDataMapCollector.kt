/*
 * Maps each Preferences snapshot to one LocationVehicleData and forwards it at once, with no
 * filtering or buffering. Missing text keys become empty strings, so even an empty snapshot still
 * yields a record.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.model.LocationVehicleData
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class LocationVehicleDataMapCollector(
    private val downstream: FlowCollector<LocationVehicleData>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // Vehicle selection joins maker name and vehicle name with one space, so maker Foo and
        // name Bar give "Foo Bar".
        val locationVehicleData = LocationVehicleData(
            locationName = value[PreferenceKeys.LOCATION_NAME] ?: "",
            locationAddress = value[PreferenceKeys.LOCATION_ADDRESS] ?: "",
            vehicleCategory = value[PreferenceKeys.VEHICLE_CATEGORY] ?: "",
            vehicleSelected = "${value[PreferenceKeys.VEHICLE_MAKER_NAME]} ${value[PreferenceKeys.VEHICLE_NAME]}",
            sessionData = value[PreferenceKeys.SESSION_DATA] ?: ""
        )
        // Emitting inside emit runs the consumer in this coroutine, so a slow consumer suspends
        // the upstream.
        downstream.emit(locationVehicleData)
    }
}
