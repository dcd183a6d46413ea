/*
 * Rebuilds the user's saved Vehicle, including its nested Maker, from each preferences snapshot
 * and forwards it downstream.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.coffee.dataModels.httpResponseModels.Maker
import com.midetia.coffee.dataModels.httpResponseModels.Vehicle
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

import kotlinx.coroutines.flow.FlowCollector

class UserVehicleValueMapCollector<T>(
    private val downstream: FlowCollector<Vehicle>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Absent text fields default to the empty string; only the two ids below have no default.
        val userVehicle: Vehicle =
                Vehicle(
                    createdAt = value[PreferenceKeys.VEHICLE_CREATED_AT] ?: "",
                    name = value[PreferenceKeys.VEHICLE_NAME] ?: "",
                    maker =
                        Maker(
                            createdAt = value[PreferenceKeys.VEHICLE_MAKER_CREATED_AT] ?: "",
                            name = value[PreferenceKeys.VEHICLE_MAKER_NAME] ?: "",
                            id = value[PreferenceKeys.VEHICLE_MAKER_ID]!!,
                            uuid = value[PreferenceKeys.VEHICLE_MAKER_UUID] ?: "",
                            updatedAt = value[PreferenceKeys.VEHICLE_MAKER_UPDATED_AT] ?: ""
                        ),
                    comment = value[PreferenceKeys.VEHICLE_COMMENT] ?: "",
                    id = value[PreferenceKeys.VEHICLE_ID]!!
                )
        downstream.emit(userVehicle)
    }
}
