package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitAppBinaryUpdateFilterFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    /**
     * Filtering is applied per collection, so each collector gets its own pass over source.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            InitAppBinaryUpdateFilterCollector<Any?>(collector)
        )
    }
}
