/*
 * Exposes a source flow narrowed to ride lynk subscription intents; filtering starts only when
 * collected.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideLynkIntentFlow(private val source: Flow<*>) : Flow<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        // The cast is needed because the source's element type is unknown.
        source.collect(RideLynkIntentFilter(collector) as FlowCollector<Any?>)
    }
}
