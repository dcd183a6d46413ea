/*
 * Reads one Int key from each preferences snapshot and forwards that value downstream.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreIntValueCollector1(
    private val downstream: FlowCollector<Int>,
    private val key: Preferences.Key<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // An unset key yields 0, so downstream can't tell it apart from a stored 0.
        downstream.emit(preferences[key] ?: 0)
    }
}
