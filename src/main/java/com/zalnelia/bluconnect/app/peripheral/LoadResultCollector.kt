/*
 * Turns each Result<Unit> of the load use case into exactly one PartialState downstream. A Failure
 * becomes Error carrying its error, and anything else becomes NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Maps use case results to partial states; only failures change the state.
internal class LoadResultCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(event: Result<Unit>) {
        downstream.emit(
            when (event) {
                is Result.Failure -> PeripheralContractor.PartialState.Error(event.error)
                is Result.Progress -> {
                    // Progress, for example 3 of 10, maps to NoChange, so loading progress is
                    // never shown through this path.
                    event.currentProgress
                    event.maxProgressValue
                    event.value
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success -> {
                    event.value
                    PeripheralContractor.PartialState.NoChange
                }
            }
        )
    }
}
