package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRawBytesFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {

    /**
     * Values of any other type, null included, are dropped without emitting, so the downstream
     * sees only RequestRawBytes intents.
     */
    override suspend fun emit(value: Any?) {
        if (value is PeripheralContractor.Intent.RequestRawBytes) {
            collector.emit(value)
        }
    }
}
