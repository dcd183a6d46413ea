package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection of this flow collects upstream anew through the filter.
 */
class GattReadBind1Flow(
    private val upstream: Flow<Any>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GattReadBind1Collector(
                collector = collector
            )
        )
    }
}
