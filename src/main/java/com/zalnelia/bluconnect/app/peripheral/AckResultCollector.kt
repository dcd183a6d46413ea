/*
 * Maps each upstream Result into exactly one partial state: a Failure becomes Error carrying its
 * error, while Progress and Success both become NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class AckResultCollector(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // Upstream must emit only Result instances; any other value throws ClassCastException at
        // this cast.
        when (val result = value as Result<Unit>) {

            is Result.Failure ->
                collector.emit(
                    PeripheralContractor.PartialState.Error(result.error)
                )

            is Result.Progress ->
                collector.emit(
                    PeripheralContractor.PartialState.NoChange
                )

            is Result.Success ->
                collector.emit(
                    PeripheralContractor.PartialState.NoChange
                )
        }
    }
}
