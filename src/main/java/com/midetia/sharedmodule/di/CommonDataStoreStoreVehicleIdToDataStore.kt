/*
 * Overwrites just the stored vehicle id, leaving the other saved vehicle fields unchanged.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

fun MutablePreferences.storeVehicleToDataStore(vehicleID: Int) {
    this[PreferenceKeys.VEHICLE_ID] = vehicleID
}
