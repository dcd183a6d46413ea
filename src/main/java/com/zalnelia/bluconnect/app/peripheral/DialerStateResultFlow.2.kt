/*
 * Each collection applies DialerStateResultCollector to every source value, turning Results into
 * partial states for the downstream collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DialerStateResultFlow(private val source: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            DialerStateResultCollector(
                collector
            )
        )
    }
}
