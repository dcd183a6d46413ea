package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SimulateClickFilterFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps the caller's collector anew, so the filter holds no state between
        // collections.
        source.collect(SimulateClickFilterCollector(collector))
    }
}
