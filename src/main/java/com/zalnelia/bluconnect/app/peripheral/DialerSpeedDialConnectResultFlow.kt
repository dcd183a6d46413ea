package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps upstream so that each collection maps its results to partial states.
 */
class DialerSpeedDialConnectResultFlow(
    private val upstream: Flow<*>
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            DialerSpeedDialConnectResultCollector(
                collector = collector
            )
        )
    }
}
