/*
 * Filters a stream down to Load intents, forwarding each one unchanged and discarding all other
 * items.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

internal class LoadCollector <T>(
    private val downstream: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(item: T) {
        if (item is BleAppContractor.Intent.Load) {
            downstream.emit(item)
        }
    }
}
