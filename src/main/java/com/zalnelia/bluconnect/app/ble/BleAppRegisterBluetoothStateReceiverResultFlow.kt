package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterBluetoothStateReceiverResultFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Emits one PartialState per upstream Result, in the same order.
        upstream.collect(BleAppRegisterBluetoothStateReceiverResultCollector(collector))
    }
}
