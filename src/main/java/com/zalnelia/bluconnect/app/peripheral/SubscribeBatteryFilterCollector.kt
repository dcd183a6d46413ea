package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SubscribeBatteryFilterCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only SubscribeBattery intents pass; all other values are silently dropped.
        if (value is PeripheralContractor.Intent.SubscribeBattery) {
            downstream.emit(value)
        }
    }
}
