package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterBluetoothStateReceiverFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only RegisterBluetoothStateReceiver intents pass; anything else, null included, is
        // silently dropped.
        if (value is BleAppContractor.Intent.RegisterBluetoothStateReceiver) downstream.emit(value)
    }
}
