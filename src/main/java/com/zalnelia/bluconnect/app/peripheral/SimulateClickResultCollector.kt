package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class SimulateClickResultCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Non-Result values throw ClassCastException; only Failure changes state, carrying its
        // error, while Success and Progress map to NoChange.
        val state = when (val result = value as Result<*>) {
            is Result.Success -> PeripheralContractor.PartialState.NoChange
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> PeripheralContractor.PartialState.NoChange
        }
        // Exactly one partial state is emitted per incoming result, so downstream sees a NoChange
        // for each one.
        downstream.emit(state)
    }
}
