package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class SosActionResultCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Casts to Result, so other values throw; only Failure yields an Error state, while
        // Success and Progress yield NoChange.
        val state = when (val result = value as Result<*>) {
            is Result.Success -> PeripheralContractor.PartialState.NoChange
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> PeripheralContractor.PartialState.NoChange
        }
        // Emits one partial state per result, including NoChange.
        downstream.emit(state)
    }
}
