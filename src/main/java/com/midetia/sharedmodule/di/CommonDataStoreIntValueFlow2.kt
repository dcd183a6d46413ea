/*
 * Presents a preferences flow as an Int flow through CommonDataStoreIntValueCollector2, emitting 0
 * whenever key is unset.
 */
package com.midetia.sharedmodule.di

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommonDataStoreIntValueFlow2(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Nothing catches here, so upstream failures reach the caller of collect unchanged.
        upstream.collect(
            CommonDataStoreIntValueCollector2(
                collector,
                key
            )
        )
    }
}
