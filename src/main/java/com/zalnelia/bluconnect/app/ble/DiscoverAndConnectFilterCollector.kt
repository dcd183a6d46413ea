/*
 * Passes on only DiscoverAndConnect intents to the wrapped collector and silently drops all other
 * values.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class DiscoverAndConnectFilterCollector<T>(
    private val collector: FlowCollector<T>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is BleAppContractor.Intent.DiscoverAndConnect) {
            collector.emit(value = value)
        }
    }
}
