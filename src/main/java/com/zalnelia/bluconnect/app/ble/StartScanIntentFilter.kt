/*
 * Forwards to the downstream collector only values that are StartScan intents and silently drops
 * every other value.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.FlowCollector

class StartScanIntentFilter<T>(
   private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is BleAppContractor.Intent.StartScan) {
            downstream.emit(value)
        }
    }

}
