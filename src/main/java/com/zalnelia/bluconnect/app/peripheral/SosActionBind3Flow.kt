package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SosActionBind3Flow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection maps source results through a new Bind3 collector.
        source.collect(SosActionBind3Collector(collector))
    }
}
