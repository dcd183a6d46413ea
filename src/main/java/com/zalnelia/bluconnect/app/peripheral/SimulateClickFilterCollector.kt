package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SimulateClickFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are not a SimulateClick intent are dropped silently, so downstream only ever
        // sees that type.
        if (value is PeripheralContractor.Intent.SimulateClick) downstream.emit(value)
    }
}
