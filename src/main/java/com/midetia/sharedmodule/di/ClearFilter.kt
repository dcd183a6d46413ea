/*
 * Removes the three filter keys from a mutable preferences snapshot, so later reads find them
 * absent.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

private fun MutablePreferences.clearFilter() {
    this.remove(PreferenceKeys.IS_PARKING_CHECKED)
    this.remove(PreferenceKeys.FILTER_VEHICLE_TYPE)
    this.remove(PreferenceKeys.IS_FILTER)
}
