/*
 * Exposes stored preferences as a flow of UserDetails by routing each upstream snapshot through a
 * mapping collector that also holds the shared CommonDataStore.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.UserDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Basically, a separate `Flow` implementation
class ProfileDetailsFlow(
    private val unsafeTransform: Flow<Preferences>,
    private val store: CommonDataStore
) : Flow<UserDetails> {

    override suspend fun collect(collector: FlowCollector<UserDetails>) {
        // The store is handed on so the mapper can read the token and user id from the same
        // snapshot.
        unsafeTransform.collect(ProfileDetailsMapCollector(collector, store))
    }
}
