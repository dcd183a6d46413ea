package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreBooleanValueCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: Preferences.Key<Boolean>
) :
    FlowCollector<Preferences> {
    /**
     * A missing key emits false.
     */
    override suspend fun emit(value: Preferences) {
        collector.emit(value[key] ?: false)
    }
}
