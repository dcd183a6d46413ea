/*
 * Writes a location's name and address into preferences the caller is editing.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.model.LocationData
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

internal fun saveLocationData(
    preferences: MutablePreferences,
    locationData: LocationData?
) {
    // Throws if locationData or its name is null, before any write.
    preferences[PreferenceKeys.LOCATION_NAME] = locationData?.locationName!!
    preferences[PreferenceKeys.LOCATION_ADDRESS] = locationData.locationAddress
}
