package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InitNrfBinaryUpdateResultFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    /**
     * Each upstream Result becomes one PartialState; a failed cast in the collector aborts
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            InitNrfBinaryUpdateResultCollector<Any?>(collector)
        )
    }
}
