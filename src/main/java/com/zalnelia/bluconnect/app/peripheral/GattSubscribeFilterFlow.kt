package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting this re-collects upstream through the intent filter.
 */
class GattSubscribeFilterFlow(
    private val upstream: Flow<Any>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            GattSubscribeFilterCollector(
                collector = collector
            )
        )
    }
}
