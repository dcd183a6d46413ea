/*
 * Forwards a value downstream only when it is a RideLynkAction; any other value, null included, is
 * silently dropped.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class RideLynkActionFlowCollector<T: Any?>(
    private val collector: FlowCollector<PeripheralContractor.Intent.RideLynkAction>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.RideLynkAction) {
            collector.emit(value)
        }
    }
}
