/*
 * Filtering collector used by OtaBinaryFlow: it forwards SetOtaBinary intents to the downstream
 * collector unchanged and silently drops every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class OtaBinaryFlowCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<PeripheralContractor.Intent> {
    override suspend fun emit(value: PeripheralContractor.Intent) {
        // Only OTA binary selections are passed on
        if (value is PeripheralContractor.Intent.SetOtaBinary)
            downstream.emit(value)
    }
}
