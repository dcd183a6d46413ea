/*
 * Turns each preferences snapshot into one UUIDS value and passes it on, so each upstream emission
 * yields exactly one downstream emission. The token comes from the store's getUserToken rather
 * than from a key read here.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.UUIDS
import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreChargingUuidsCollector(
    private val downstream: FlowCollector<UUIDS>,
    private val store: CommonDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Every missing key read here becomes an empty string rather than null, so a store with
        // none of these keys still produces a UUIDS with blank fields.
        val uuids =
            UUIDS(
                dbUuid = preferences[PreferenceKeys.DB_UUID] ?: "",
                podUuid = preferences[PreferenceKeys.POD_UUID] ?: "",
                locationUuid = preferences[PreferenceKeys.LOCATION_UUID] ?: "",
                sessionUuid = preferences[PreferenceKeys.SESSION_UUID] ?: "",
                token = store.getUserToken(preferences),
                sessionId = preferences[PreferenceKeys.SESSION_ID] ?: "",
                podType = preferences[PreferenceKeys.PODTYPE] ?: "",
                fareCost = preferences[PreferenceKeys.FARE_COST] ?: ""
            )
        // Runs in the collecting coroutine, so a slow downstream holds up the upstream.
        downstream.emit(uuids)
    }
}
