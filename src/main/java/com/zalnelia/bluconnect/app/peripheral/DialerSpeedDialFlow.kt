/*
 * Wraps the source so that each collection routes every upstream value through a new
 * DialerSpeedDialCollector around the downstream collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DialerSpeedDialFlow(private val source: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            DialerSpeedDialCollector(
                collector
            )
        )
    }
}
