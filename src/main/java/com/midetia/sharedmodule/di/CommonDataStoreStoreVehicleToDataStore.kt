/*
 * Saves one vehicle's details into the preferences being edited, one key per field.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.model.UserVehicleListClass
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

fun MutablePreferences.storeVehicleToDataStore(userVehiclesData: UserVehicleListClass) {
    // Null fields become an empty string, 0 or false, so every key is still written and no value
    // from a previously saved vehicle survives.
    this[PreferenceKeys.VEHICLE_NAME] = userVehiclesData.modelName ?: ""
    this[PreferenceKeys.VEHICLE_MAKER_NAME] = userVehiclesData.makerName ?: ""
    this[PreferenceKeys.VEHICLE_CATEGORY] = userVehiclesData.category ?: ""
    this[PreferenceKeys.VEHICLE_COMMENT] = userVehiclesData.comment ?: ""
    this[PreferenceKeys.VEHICLE_UUID] = userVehiclesData.uuid ?: ""
    this[PreferenceKeys.VEHICLE_ID] = userVehiclesData.id ?: 0
    this[PreferenceKeys.VEHICLE_MAKER_NAME] = userVehiclesData.makerName ?: ""
    this[PreferenceKeys.VEHICLE_CREATED_BY_USER] = userVehiclesData.createdByUser ?: false
}
