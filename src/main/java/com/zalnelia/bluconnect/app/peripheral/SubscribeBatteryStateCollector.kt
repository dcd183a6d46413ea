/*
 * Maps each battery Result onto a PartialState and passes it downstream, one output per input, so
 * progress is sent on as NoChange rather than dropped.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Battery

import kotlinx.coroutines.flow.FlowCollector

class SubscribeBatteryStateCollector(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<Result<Battery.BatteryLevel>> {
    
    override suspend fun emit(value: Result<Battery.BatteryLevel>) {
        // For example, a Success carrying a level becomes BatteryNotification with that level, and
        // a Failure becomes Error wrapping its error.
        downstream.emit(
            when(value) {
                is Result.Success -> PeripheralContractor.PartialState.BatteryNotification(
                    batteryLevel = value.value
                )
                is Result.Progress -> PeripheralContractor.PartialState.NoChange
                is Result.Failure -> PeripheralContractor.PartialState.Error(
                    e = value.error
                )
            }
        )
    }
}
