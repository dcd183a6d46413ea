/*
 * Passes on only DisconnectDevice intents to the wrapped collector and drops every other value
 * without a trace.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class DisconnectDeviceFilterCollector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is BleAppContractor.Intent.DisconnectDevice) {
            collector.emit(value = value)
        }
    }
}
