package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RequestBattery intents.
class RequestBatteryFilterCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent.RequestBattery>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-matching values, null included, are dropped, so only RequestBattery intents pass
        // downstream.
        if (value is PeripheralContractor.Intent.RequestBattery) {
            downstream.emit(value)
        }
    }
}
