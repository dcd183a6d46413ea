package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterAclEventReceiverFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect wraps the given collector anew, so the filter keeps no state between
        // collections.
        upstream.collect(BleAppRegisterAclEventReceiverFilterCollector(collector))
    }
}
