/*
 * Exposes one string preference as a Flow. Each collect call subscribes to the source again and
 * maps every snapshot through StringValueCollector.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringValueFlow(private val source: Flow<Preferences>, private val key: Preferences.Key<String>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(StringValueCollector(collector, key))
    }
}
