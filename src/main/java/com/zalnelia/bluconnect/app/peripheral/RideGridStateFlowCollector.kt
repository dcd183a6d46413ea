/*
 * Passes every partial state straight to the wrapped collector, unchanged and in order, with no
 * filtering or buffering.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class RideGridStateFlowCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
): FlowCollector<PeripheralContractor.PartialState> {
    override suspend fun emit(value: PeripheralContractor.PartialState) {
        collector.emit(value)
    }
}
