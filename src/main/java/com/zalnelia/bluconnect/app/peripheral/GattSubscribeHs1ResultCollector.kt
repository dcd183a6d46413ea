package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class GattSubscribeHs1ResultCollector(
    private val downstream: FlowCollector<PartialState>,
    private val app: PeripheralApp
) : FlowCollector<Result<HS1State.FWState>?> {

    /**
     * Every branch emits NoChange except a Failure, which emits Error.
     */
    override suspend fun emit(result: Result<HS1State.FWState>?) {
        val data = when (result) {
            is Result.Failure -> PartialState.Error(result.error)
            is Result.Progress<*> -> {
                result.currentProgress
                result.maxProgressValue
                val response = result.value as HS1State.FWState?
                PartialState.NoChange
            }

            is Result.Success<*> -> {
                // A Success carrying null or another type throws ClassCastException and ends the
                // collection.
                val data = result.value as HS1State.FWState
                app.parseFirmwareResponseHs1(data)
                PartialState.NoChange
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Progress results also emit NoChange, so downstream gets one state per result.
        downstream.emit(data)
    }
}
