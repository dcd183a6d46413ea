/*
 * Turns speed-dial use-case results into partial states for the downstream collector, emitting
 * exactly one state for each incoming result.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Maps each result to a partial state; only failures change the state.
class SpeedDialStateCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {

    override suspend fun emit(any: Any?) {
        // Each incoming value must be a Result; anything else makes this cast throw.
        val result: Result<Unit> = any as Result<Unit>

        // A run of Progress then Success yields two NoChange states, while one Failure yields an
        // Error that carries its error.
        val state = when (result) {

            is Result.Success -> {
                PeripheralContractor.PartialState.NoChange
            }

            is Result.Failure -> {
                PeripheralContractor.PartialState.Error(result.error)
            }

            is Result.Progress -> {
                PeripheralContractor.PartialState.NoChange
            }
        }

        downstream.emit(state as T)
    }
}
