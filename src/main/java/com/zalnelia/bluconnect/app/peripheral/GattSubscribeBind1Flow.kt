package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this re-collects upstream through the intent filter.
 */
class GattSubscribeBind1Flow(
    private val upstream: Flow<Any>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GattSubscribeBind1Collector(
                collector = collector
            )
        )
    }
}
