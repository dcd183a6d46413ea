package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

internal class RecheckOtaUpdateResultCollector(
    private val downstream: FlowCollector<PartialState>
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        // Failure becomes an Error carrying its error; Progress and Success both map to NoChange,
        // one output per input.
        val convertedOutput = when (value) {
            is Result.Failure -> PartialState.Error(value.error)
            is Result.Progress -> PartialState.NoChange
            is Result.Success -> PartialState.NoChange
        }
        downstream.emit(convertedOutput)
    }
}
