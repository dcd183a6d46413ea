/*
 * Exposes a preferences flow as a token flow; each collect runs the upstream once through
 * UserTokenMapCollector.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserTokenMapFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UserTokenMapCollector<Any>(collector))
    }
}
