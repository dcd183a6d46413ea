package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Maps use case results to partial view states; only failures change the state.
class DestroyResultCollector<T>(private val downstream: FlowCollector<PeripheralContractor.PartialState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Result throws ClassCastException; only disconnect result flows may
        // feed this.
        val state = when (val result = value as Result<*>) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> {
                // The cast asserts a Unit payload; any other payload throws.
                result.value as Unit
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                result.value as Unit
                PeripheralContractor.PartialState.NoChange
            }
        }
        downstream.emit(state)
    }
}
