/*
 * Maps each Preferences snapshot to TokenSessionUuids and forwards it downstream. The token comes
 * from the store's helper, and text keys default to empty strings.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.PreferenceKeys
import com.midetia.sharedmodule.data.preference.dataStore.TokenSessionUuids

import kotlinx.coroutines.flow.FlowCollector

class SessionUuidMapCollector(
    private val downstream: FlowCollector<TokenSessionUuids>,
    private val store: CommonDataStore
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // The feedback flag has no fallback, so an absent key passes through as null.
        val sessionUuid = TokenSessionUuids(
            token = store.getUserToken(value),
            sessionUuid = value[PreferenceKeys.SESSION_UUID] ?: "",
            locationName = value[PreferenceKeys.LOCATION_NAME] ?: "",
            isFeedBackPending = value[PreferenceKeys.IS_APP_FEEDBACK_PENDING]
        )
        // Each snapshot yields exactly one emission, even when nothing relevant changed.
        downstream.emit(sessionUuid)

    }
}
