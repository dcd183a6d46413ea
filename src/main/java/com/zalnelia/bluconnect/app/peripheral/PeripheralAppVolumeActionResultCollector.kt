package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVolumeActionResultCollector<T>(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The unchecked cast fails only when the when below inspects a value that is not a Result.
        val input = value as Result<Unit>

        // Progress and Success yield NoChange; only Failure carries its error on as state.
        val output = when (input) {
            is Result.Progress<*>       -> PeripheralContractor.PartialState.NoChange
            is Result.Success<*>        -> PeripheralContractor.PartialState.NoChange
            is Result.Failure<*>        -> PeripheralContractor.PartialState.Error(input.error)    // Error(Throwable)
        }

        collector.emit(
            output
        )
    }
}
