package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SimulateClickBind3Flow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Maps each source item through a fresh Bind3 collector for this collection only.
        source.collect(SimulateClickBind3Collector(collector))
    }
}
