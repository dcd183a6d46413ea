/*
 * Forwards only UnregisterSystemPermissionStateReceiver intents to the wrapped collector; any
 * other value, null included, is discarded with no emission.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class SystemPermissionUnregisterFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is BleAppContractor.Intent.UnregisterSystemPermissionStateReceiver -> collector.emit(
                value
            )
        }
    }
}
