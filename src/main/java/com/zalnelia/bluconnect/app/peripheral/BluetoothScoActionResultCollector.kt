package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Maps use case results to partial view states; only failures change the state.
class BluetoothScoActionResultCollector<T>(private val downstream: FlowCollector<PeripheralContractor.PartialState>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Result throws ClassCastException, so only use case result flows
        // may feed this collector.
        val state = when (val result = value as Result<*>) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> {
                // The cast asserts a Unit payload; any other payload throws instead of being
                // silently mapped.
                result.value as Unit
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                result.value as Unit
                PeripheralContractor.PartialState.NoChange
            }
        }
        // One state is emitted per result, so progress and success still produce a NoChange entry.
        downstream.emit(state)
    }
}
