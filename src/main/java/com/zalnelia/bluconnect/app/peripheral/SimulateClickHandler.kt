package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SimulateClickHandler(
    private val app: PeripheralApp
) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Unchecked cast: callers must pass only SimulateClick values, or this throws
        // ClassCastException.
        val intent = value as PeripheralContractor.Intent.SimulateClick
        // Every item of the tap flow is forwarded, and this call suspends until that flow
        // completes.
        collector.emitAll(app.buttonCtrlSx.simulateTap(intent.buttonEvent))
    }
}
