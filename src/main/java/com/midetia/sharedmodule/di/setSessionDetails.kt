/*
 * Saves a session's minute counts and uuid into the caller's preferences.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

internal fun setSessionDetails(
    preferences: MutablePreferences,
    sessionData: ChargingSessionData?
) {
    // Throws if sessionData or minutesRemaining is null, before any write; later lines use the
    // smart-cast sessionData.
    preferences[PreferenceKeys.MINUTES_REMAINING] = sessionData?.minutesRemaining!!
    preferences[PreferenceKeys.MINUTES_CHARGED] = sessionData.minutesCharged
    preferences[PreferenceKeys.SESSION_UUID] = sessionData.uuid
}
