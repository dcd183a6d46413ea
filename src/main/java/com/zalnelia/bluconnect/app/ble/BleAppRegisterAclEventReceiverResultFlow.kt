package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterAclEventReceiverResultFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Maps each Result from upstream to exactly one PartialState, keeping order and count.
        upstream.collect(BleAppRegisterAclEventReceiverResultCollector(collector))
    }
}
