/*
 * Turns each Result of second-phone state into a PartialState and forwards it: Failure becomes
 * Error, Progress becomes NoChange, and Success becomes SecondPhoneStateNotification carrying the
 * state.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.SecondPhone
import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneStateResultCollector<T>(
    private val collector: FlowCollector<Any?>
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Unchecked cast: any value that is not a Result throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<SecondPhone.SecondPhoneState>
        val state = when (result) {
            is Result.Failure -> {
                PeripheralContractor.PartialState.Error(
                    result.error
                )
            }
            is Result.Progress -> {
                val current = result.currentProgress
                val max = result.maxProgressValue
                val data = result.value
                // Progress always maps to NoChange, whatever its counters hold.
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success -> {
                val data = result.value
                PeripheralContractor.PartialState.SecondPhoneStateNotification(data)
            }
        }
        collector.emit(state)
    }

}
