/*
 * Converts each preferences snapshot into UserDetails through the store's conversion method, then
 * forwards the result downstream.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.UserDetails

import kotlinx.coroutines.flow.FlowCollector

class UserDetailsCollector(
    private val collector: FlowCollector<UserDetails>,
    private val store: CommonDataStore
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // One value is emitted per upstream snapshot, with no deduplication here.
        collector.emit(store.getUserDetailsObje(value))
    }
}
