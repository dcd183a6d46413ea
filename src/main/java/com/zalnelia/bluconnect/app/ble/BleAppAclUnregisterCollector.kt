/*
 * Passes only UnregisterAclEventReceiver intents on to the wrapped collector and drops every other
 * value, including null.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class BleAppAclUnregisterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BleAppContractor.Intent.UnregisterAclEventReceiver) {
            collector.emit(value)
        }
    }
}
