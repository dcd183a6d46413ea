/*
 * Converts each HS1 state result from an upstream flow into one partial state and forwards the
 * battery level along the way. Upstream values must be Result instances. A failure becomes an
 * error state carrying its error. Progress and success both yield NoChange, but success first
 * hands the state's battery level to the app's battery controller.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.ble.usecase.HS1State
import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Battery

import kotlinx.coroutines.flow.FlowCollector

// Maps HS1 state results to partial states; a success reports the battery level.
internal class HS1StateResultCollector<T>(
    private val collector: FlowCollector<PartialState>,
    private val app: PeripheralApp
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val value = value as Result<HS1State>
        val result : PartialState = when(value) {
            is Result.Failure -> PartialState.Error(value.error)
            is Result.Progress -> {
                val cur = value.currentProgress
                val max = value.maxProgressValue
                val state = value.value
                PartialState.NoChange
            }
            is Result.Success -> {
                val state = value.value
                // Charging state is always sent as UNKNOWN; only the level comes from the HS1
                // state.
                app.batteryCtrl.fwResponseRWS(
                    Battery.BatteryLevel(
                        state.batteryLevel,
                        Battery.ChargingState.UNKNOWN
                )
                )
                PartialState.NoChange
            }
        }
        collector.emit(result)
    }
}
