package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class GattSubscribeResultCollector(
    private val downstream: FlowCollector<PartialState>,
    private val app: PeripheralApp
) : FlowCollector<Result<FirmwareResponse>?> {

    /**
     * A Success is parsed for its side effect on app and emits NoChange; only a Failure changes
     * state, as Error.
     */
    override suspend fun emit(result: Result<FirmwareResponse>?) {
        val data = when (result) {
            is Result.Failure -> PartialState.Error(result.error)
            is Result.Progress<*> -> {
                result.currentProgress
                result.maxProgressValue
                // Progress results emit NoChange; the progress fields and value are read but not
                // used.
                val response = result.value as FirmwareResponse?
                PartialState.NoChange
            }

            is Result.Success<*> -> {
                // A Success carrying null or a different type throws ClassCastException here and
                // ends the collection.
                val response = result.value as FirmwareResponse
                app.parseFirmwareResponse(response)
                PartialState.NoChange
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Exactly one state goes downstream per result, including for progress updates.
        downstream.emit(data)
    }
}
