/*
 * Converts each use-case Result into a PeripheralContractor partial state and forwards it,
 * emitting exactly one state per input, so progress and success still produce output.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

internal class FwAppStateResultCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Only failures carry information, as Error wrapping the failure's error; Progress and
        // Success both become NoChange. Because this when is an expression, each Result subtype
        // needs a branch.
        val state = when (value) {
            is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
            is Result.Progress -> PeripheralContractor.PartialState.NoChange
            is Result.Success -> PeripheralContractor.PartialState.NoChange
        }
        downstream.emit(state)
    }
}
