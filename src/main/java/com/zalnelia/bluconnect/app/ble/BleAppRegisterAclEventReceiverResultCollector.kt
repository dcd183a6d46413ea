package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class BleAppRegisterAclEventReceiverResultCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a Result throws ClassCastException here; the Unit type argument is
        // unchecked at runtime.
        val partial: BleAppContractor.PartialState = when (val result = value as Result<Unit>) {
            is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
            is Result.Progress -> BleAppContractor.PartialState.NoChange
            is Result.Success -> BleAppContractor.PartialState.NoChange
        }
        downstream.emit(partial)
    }
}
