package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping stage: wraps the downstream collector so each Result becomes exactly one partial state.
 */
class BluetoothScoActionResultFlow(private val upstream: Flow<Any?>) :
    Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(flowCollector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(BluetoothScoActionResultCollector<Any?>(flowCollector))
    }
}
