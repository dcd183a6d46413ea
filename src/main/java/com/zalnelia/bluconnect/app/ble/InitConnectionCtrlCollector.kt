/*
 * Filters a stream down to InitConnectionCtrl intents, forwarding each match unchanged and
 * silently dropping every other item.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

internal class InitConnectionCtrlCollector <T>(
    private val downstream: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(item: T) {
        if (item is BleAppContractor.Intent.InitConnectionCtrl) {
            downstream.emit(item)
        }
    }
}
