/*
 * Adapts a preferences flow into a Boolean flow by handing each collection to a collector built
 * from the downstream collector and key.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the Boolean value of key
class CommonDataStoreBooleanValueFlow(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a fresh upstream collection, so every subscriber gets its
        // own wrapper instance.
        upstream.collect(
            CommonDataStoreBooleanValueCollector(
                collector,
                key
            )
        )
    }
}
