package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only GattRead intents.
class GattReadFilterCollector<T> (
    private val collector: FlowCollector<T>
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is dropped without emitting, so downstream sees only GattRead intents.
        when(value) {
            is PeripheralContractor.Intent.GattRead -> collector.emit(value as T)
        }
    }
}
