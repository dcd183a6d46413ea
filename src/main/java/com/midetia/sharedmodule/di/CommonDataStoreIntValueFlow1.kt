package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps stored preferences to the Int value of key, 0 when unset
class CommonDataStoreIntValueFlow1(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Int>,
) : Flow<Int> {
    /**
     * Each collect starts its own upstream collection; an unset key yields 0, not null.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            CommonDataStoreIntValueCollector1(
                collector,
                key
            )
        )
    }
}
