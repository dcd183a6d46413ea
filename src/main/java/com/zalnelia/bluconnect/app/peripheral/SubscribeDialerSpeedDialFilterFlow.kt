package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow so that only SubscribeDialerSpeedDial intents reach the downstream collector.
 */
internal class SubscribeDialerSpeedDialFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SubscribeDialerSpeedDialFilterCollector(collector))
    }
}
