package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterBluetoothStateReceiverFilterFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh filtering collector per collect call keeps separate collections independent.
        upstream.collect(BleAppRegisterBluetoothStateReceiverFilterCollector(collector))
    }
}
