package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SosActionFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything other than a SosAction intent is discarded here without emitting.
        if (value is PeripheralContractor.Intent.SosAction) downstream.emit(value)
    }
}
