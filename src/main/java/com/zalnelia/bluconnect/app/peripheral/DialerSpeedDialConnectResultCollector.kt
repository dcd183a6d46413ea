package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

// Maps use case results to partial states; only failures change the state.
class DialerSpeedDialConnectResultCollector<T> (
    private val collector: FlowCollector<T>
): FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if upstream emits anything other than a Result.
        val result = (value as Result<Unit>)
        val partialState = when(result) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> {
                val progressedValue= result.value
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                val output = result.value
                PeripheralContractor.PartialState.NoChange
            }
        }
        // Every result yields exactly one emission, NoChange included. The cast to T is unchecked,
        // so the downstream type must accept partial states.
        collector.emit(partialState as T)
    }
}
