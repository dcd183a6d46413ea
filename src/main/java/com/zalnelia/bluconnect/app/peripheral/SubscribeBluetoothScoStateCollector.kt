/*
 * Turns each Boolean Result into a PartialState for downstream, reporting only failures; the
 * Boolean carried by a Success is ignored.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class SubscribeBluetoothScoStateCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Success and Progress both become NoChange, keeping one output per input; Failure becomes
        // Error with its error.
        downstream.emit(
            when(value) {
                is Result.Success -> PeripheralContractor.PartialState.NoChange
                is Result.Progress -> PeripheralContractor.PartialState.NoChange
                is Result.Failure -> PeripheralContractor.PartialState.Error(
                    e = value.error
                )
            }
        )
    }
}
