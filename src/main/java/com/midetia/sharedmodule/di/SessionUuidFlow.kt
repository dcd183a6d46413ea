/*
 * Exposes stored preferences as a flow of TokenSessionUuids by wrapping each collector in a
 * mapping collector that shares the given CommonDataStore.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.TokenSessionUuids

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Basically, a separate `Flow` implementation
class SessionUuidFlow(
    private val unsafeTransform: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<TokenSessionUuids> {

    override suspend fun collect(collector: FlowCollector<TokenSessionUuids>) {
        // The upstream is collected again on every call, with a new mapper each time.
        unsafeTransform.collect(SessionUuidMapCollector(collector,store))
    }
}
