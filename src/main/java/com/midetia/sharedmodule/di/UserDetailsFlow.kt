/*
 * Wraps a preferences flow as a Flow of UserDetails. Each collect subscribes to the source and
 * converts every snapshot through UserDetailsCollector, using the supplied store.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.UserDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserDetailsFlow(private val source: Flow<Preferences>, private val store: CommonDataStore) :
    Flow<UserDetails> {
    override suspend fun collect(collector: FlowCollector<UserDetails>) {
            source.collect(UserDetailsCollector(collector, store))
    }
}
