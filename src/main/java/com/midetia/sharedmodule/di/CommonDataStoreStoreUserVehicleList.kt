/*
 * Stores the user's vehicle list, already serialized to one string, under a single preference key.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

fun MutablePreferences.storeUserVehicleList(userVehiclesList: String) {
    this[PreferenceKeys.USER_VEHICLE_LIST] = userVehiclesList
}
