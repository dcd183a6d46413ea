package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only BluetoothScoAction intents; every other value is dropped without being emitted
 * downstream.
 */
class BluetoothScoActionFilterCollector<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.BluetoothScoAction) {
            downstream.emit(value)
        }
    }
}
