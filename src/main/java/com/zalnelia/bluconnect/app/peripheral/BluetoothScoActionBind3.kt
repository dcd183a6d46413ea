package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping stage: wraps the downstream collector so each Result becomes exactly one partial state.
 */
class BluetoothScoActionBind3(private val thisUnsafeTransform: Flow<Any?>) :
    Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(flowCollector: FlowCollector<PeripheralContractor.PartialState>) {
        thisUnsafeTransform.collect(BluetoothScoActionBind3Collector<Any?>(flowCollector))
    }
}
