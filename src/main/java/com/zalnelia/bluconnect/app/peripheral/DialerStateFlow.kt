/*
 * Each collection filters the source through a new DialerStateCollector, so downstream sees only
 * SubscribeDialerState intents.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DialerStateFlow(private val source: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            DialerStateCollector(
                collector
            )
        )
    }
}
