/*
 * Removes session counters, contact flags, filter keys, the vehicle list, profile fields, the
 * feedback flag and recent searches from a mutable preferences snapshot in one edit.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

private fun MutablePreferences.clearSessionDetails() {
    this.remove(PreferenceKeys.MINUTES_REMAINING)
    this.remove(PreferenceKeys.MINUTES_CHARGED)
    this.remove(PreferenceKeys.MINUTES_TO_CHARGE)
    this.remove(PreferenceKeys.POWER_CONSUMED_WATT_MINUTES)
    this.remove(PreferenceKeys.SESSION_UUID)
    this.remove(PreferenceKeys.VEHICLE_CONFIRMATION)
    this.remove(PreferenceKeys.IS_CONTACT_VERIFIED)
    this.remove(PreferenceKeys.IS_CONTACT_LINKED_MULTIPLE_ACCOUNT)
    // These are the same three filter keys that clearFilter removes, so this call also covers that
    // reset.
    this.remove(PreferenceKeys.IS_PARKING_CHECKED)
    this.remove(PreferenceKeys.FILTER_VEHICLE_TYPE)
    this.remove(PreferenceKeys.IS_FILTER)
    this.remove(PreferenceKeys.USER_VEHICLE_LIST)
    this.remove(PreferenceKeys.FULL_NAME)
    this.remove(PreferenceKeys.EMAIL)
    // The pending-feedback flag is removed here rather than set to false, so afterwards it reads
    // as absent.
    this.remove(PreferenceKeys.IS_APP_FEEDBACK_PENDING)
    this.remove(PreferenceKeys.LEV_RECENT_SEARCHED_LOCATION_DATA)

}
