/*
 * Passes on only UnregisterLocationStateReceiver intents; every other value, null included, is
 * dropped without any emission.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class LocationStateUnregisterFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is BleAppContractor.Intent.UnregisterLocationStateReceiver -> collector.emit(value)
        }
    }
}
