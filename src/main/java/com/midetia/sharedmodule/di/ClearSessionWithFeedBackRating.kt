/*
 * Marks feedback as no longer pending and removes the charging counters, session id and session
 * data, leaving profile, filter and token keys in place.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

private fun MutablePreferences.clearSessionWithFeedBackRating() {
    // This is written as false rather than removed, so the key stays present.
    this[PreferenceKeys.IS_APP_FEEDBACK_PENDING] = false
    this.remove(PreferenceKeys.MINUTES_REMAINING)
    this.remove(PreferenceKeys.MINUTES_CHARGED)
    this.remove(PreferenceKeys.MINUTES_TO_CHARGE)
    this.remove(PreferenceKeys.POWER_CONSUMED_WATT_MINUTES)
    this.remove(PreferenceKeys.SESSION_UUID)
    this.remove(PreferenceKeys.SESSION_DATA)

}
