/*
 * Wraps a flow so that every value passes through BluetoothStateUnregisterTransformCollector on
 * each collection.
 */
package com.zalnelia.bluconnect.app.ble

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BluetoothStateUnregisterTransformFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(BluetoothStateUnregisterTransformCollector(collector))
    }
}
