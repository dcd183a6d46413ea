package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

internal class PeripheralAppVoiceNoteRecorderActionResultCollector<T>(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked at runtime, so a non-Result value fails only at the when below,
        // with a ClassCastException.
        val input = value as Result<Unit>

        // Progress and Success both map to NoChange, so only a Failure changes state.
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
