package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection of this flow collects upstream anew through the filter.
 */
class GattReadFilterFlow(
    private val upstream: Flow<Any>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GattReadFilterCollector(
                collector = collector
            )
        )
    }
}
