/*
 * Passes only UnregisterBluetoothStateReceiver intents on to the wrapped collector and drops every
 * other value, including null.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

internal class BleAppBluetoothUnregisterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BleAppContractor.Intent.UnregisterBluetoothStateReceiver) {
            collector.emit(value)
        }
    }
}
