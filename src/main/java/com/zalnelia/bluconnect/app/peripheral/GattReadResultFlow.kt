package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection re-collects upstream through the result mapper.
 */
class GattReadResultFlow(
    private val upstream: Flow<*>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GattReadResultCollector(
                collector = collector
            )
        )
    }
}
