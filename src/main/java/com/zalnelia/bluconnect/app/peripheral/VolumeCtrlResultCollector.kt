/*
 * Turns volume-control results into partial states: a Failure becomes Error carrying the original
 * exception, while Success and Progress both become NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class VolumeCtrlResultCollector(
    private val collector: FlowCollector<PartialState>,
) : FlowCollector<Result<Unit>> {

    /**
     * Each incoming result emits exactly one partial state downstream.
     */
    override suspend fun emit(value: Result<Unit>) {
        collector.emit(
            when (value) {
                is Result.Success -> PartialState.NoChange
                is Result.Failure -> PartialState.Error(value.error)
                is Result.Progress -> PartialState.NoChange
            }
        )
    }
}
