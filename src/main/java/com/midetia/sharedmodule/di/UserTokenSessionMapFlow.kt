/*
 * Exposes a preferences flow as a TokenSession flow; each collect runs the upstream once through
 * UserTokenSessionMapCollector, passing along the data store it needs for the token read.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import com.midetia.sharedmodule.data.preference.dataStore.TokenSession

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTokenSessionMapFlow(
    private val upstream: Flow<Preferences>,
    private val dataStore: CommonDataStore
) : Flow<TokenSession> {
    override suspend fun collect(collector: FlowCollector<TokenSession>) {
        upstream.collect(UserTokenSessionMapCollector<Any>(collector, dataStore))
    }
}
