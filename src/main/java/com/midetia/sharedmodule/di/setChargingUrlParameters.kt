/*
 * Stores seven charging-session values, one preference key per argument, into preferences the
 * caller is editing; each write overwrites any earlier value under its key.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.MutablePreferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys

internal fun setChargingUrlParameters(
    preferences: MutablePreferences,
    dbUuid: String,
    podUuid: String,
    locationUuid: String,
    sessionUuid: String,
    sessionId: String,
    podType: String,
    fareCost: String
) {
    preferences[PreferenceKeys.DB_UUID] = dbUuid
    preferences[PreferenceKeys.POD_UUID] = podUuid
    preferences[PreferenceKeys.LOCATION_UUID] = locationUuid
    // SESSION_UUID is also written by setSessionDetails and setUpdatedChargingSession, so
    // whichever runs last wins.
    preferences[PreferenceKeys.SESSION_UUID] = sessionUuid
    preferences[PreferenceKeys.SESSION_ID] = sessionId
    preferences[PreferenceKeys.PODTYPE] = podType
    preferences[PreferenceKeys.FARE_COST] = fareCost
}
