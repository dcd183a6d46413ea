/*
 * Filtering collector used by SecondPhoneActionFlow: it forwards SecondPhoneAction intents to the
 * downstream collector unchanged and silently drops every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneActionFlowCollector(
    private val downstream: FlowCollector<PeripheralContractor.Intent>
) : FlowCollector<PeripheralContractor.Intent> {
    override suspend fun emit(value: PeripheralContractor.Intent) {
        // Only second phone actions are passed on
        if (value is PeripheralContractor.Intent.SecondPhoneAction)
            downstream.emit(value)
    }
}
