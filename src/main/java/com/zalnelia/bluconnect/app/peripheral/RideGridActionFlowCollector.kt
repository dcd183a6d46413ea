/*
 * Forwards a value downstream only when it is a RideGridAction; any other value, null included, is
 * silently dropped.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class RideGridActionFlowCollector<T: Any?>(
    private val collector: FlowCollector<PeripheralContractor.Intent.RideGridAction>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.RideGridAction) {
            collector.emit(value)
        }
    }
}
