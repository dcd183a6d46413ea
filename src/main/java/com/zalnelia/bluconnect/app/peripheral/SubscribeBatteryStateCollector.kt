package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Battery

import kotlinx.coroutines.flow.FlowCollector

class SubscribeBatteryStateCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<PeripheralError, Battery.BatteryLevel?>> {
    
    /**
     * Emits exactly one partial state per result, so downstream sees one item for each upstream
     * emission.
     */
    override suspend fun emit(value: Result<PeripheralError, Battery.BatteryLevel?>) {
        downstream.emit(
            when(value) {
                is Result.Success -> PeripheralContractor.PartialState.BatteryNotification(
                    level = value.value
                )
                is Result.Progress -> PeripheralContractor.PartialState.NoChange
                is Result.Failure -> PeripheralContractor.PartialState.Error(
                    error = value.error
                )
            }
        )
    }
}
