package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only Destroy intents; every other value is dropped without being emitted.
 */
class DestroyFilterCollector<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.Destroy) {
            downstream.emit(value)
        }
    }
}
