package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow so that each device info result is mapped to a partial state before reaching the
 * downstream collector.
 */
internal class SubscribeDeviceInfoResultFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SubscribeDeviceInfoResultCollector(collector))
    }
}
