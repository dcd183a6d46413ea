/*
 * Turns speed dial list subscription results into peripheral partial states;
 * SpeedDialListResultFlow creates this collector for each collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

// Maps each subscription result to a partial state; only failures change the state.
class SpeedDialListResultCollector<T>(private val collector: FlowCollector<PeripheralContractor.PartialState>): FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        val state = when (value) {
            is Result.Progress -> PeripheralContractor.PartialState.NoChange
            is Result.Success -> PeripheralContractor.PartialState.NoChange
            is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
        }
        // Progress and Success still emit NoChange rather than being dropped, so downstream sees
        // one state per result.
        collector.emit(state)
    }
}
