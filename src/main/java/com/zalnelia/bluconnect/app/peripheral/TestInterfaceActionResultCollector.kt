package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream Result to a PartialState, so only a Failure reaches the state as a change.
 */
class TestInterfaceActionResultCollector constructor(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {

        downstream.emit(
            when (value) {
                is Result.Failure<*> -> {
                    // A Failure becomes an Error that carries the same error value.
                    PeripheralContractor.PartialState.Error(e = value.error)
                }
                is Result.Progress<*> -> {
                    // Progress and Success both emit NoChange, so a collector still receives one
                    // item per Result.
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success<*> -> {
                    PeripheralContractor.PartialState.NoChange
                }
            }
        )
    }
}
