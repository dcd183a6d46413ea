package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only GattSubscribe intents.
class GattSubscribeFilterCollector<T> (
    private val collector: FlowCollector<T>
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that are not GattSubscribe intents are silently discarded.
        when(value) {
            is PeripheralContractor.Intent.GattSubscribe -> collector.emit(value as T)
        }
    }
}
