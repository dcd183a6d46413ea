/*
 * Maps each upstream Result to a PeripheralContractor partial state and passes it downstream: a
 * Failure becomes an Error that carries its error, and Progress or Success become NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class UnSubscribeLocationUpdateCollector<T> constructor(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) {

        // One state is emitted for each Result, NoChange included.
        downstream.emit(
            when (value) {
                is Result.Failure<*> -> {
                    PeripheralContractor.PartialState.Error(e = value.error)
                }
                is Result.Progress<*> -> {
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success<*> -> {
                    PeripheralContractor.PartialState.NoChange
                }
            }
        )
    }
}
