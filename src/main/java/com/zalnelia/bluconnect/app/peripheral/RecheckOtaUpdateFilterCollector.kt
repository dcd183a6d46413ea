package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only RecheckOtaUpdate intents.
internal class RecheckOtaUpdateFilterCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent.RecheckOtaUpdate>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything else, including null, is dropped silently, so only RecheckOtaUpdate intents
        // reach the downstream.
        if (value is PeripheralContractor.Intent.RecheckOtaUpdate) {
            downstream.emit(value)
        }
    }
}
