package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SosActionBind1Flow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The filter is applied per collection, so every collector gets its own wrapper.
        source.collect(SosActionBind1Collector(collector))
    }
}
