/*
 * Wraps a collector and passes on only SubscribeForGattEvents intents, dropping every other value,
 * null included.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

internal class GattEventsFilterCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BleAppContractor.Intent.SubscribeForGattEvents) {
            collector.emit(value)
        }
    }
}
