package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

internal class QueueVoiceNotificationResultCollector(
    private val downstream: FlowCollector<PartialState>
) : FlowCollector<Result<Unit>> {
    /**
     * Maps each Result to exactly one PartialState, so the downstream sees as many emissions as
     * the upstream produced.
     */
    override suspend fun emit(value: Result<Unit>) {
        // Only a Failure carries information onward; Progress and Success both become NoChange.
        val convertedOutput = when (value) {
            is Result.Failure -> PartialState.Error(value.error)
            is Result.Progress -> PartialState.NoChange
            is Result.Success -> PartialState.NoChange
        }
        downstream.emit(convertedOutput)
    }
}
