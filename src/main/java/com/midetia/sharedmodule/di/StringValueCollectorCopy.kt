/*
 * Maps every incoming preferences snapshot to the string value of a single key for a downstream
 * collector.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class StringValueCollectorCopy(
    private val collector: FlowCollector<String>,
    private val key: Preferences.Key<String>
) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits "".
        collector.emit(value[key] ?: "")
    }
}
