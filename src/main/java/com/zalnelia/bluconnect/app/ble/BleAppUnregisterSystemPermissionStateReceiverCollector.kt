/*
 * Turns each Result from the unregister-receiver flow into one BleAppContractor partial state and
 * passes it downstream. A Failure becomes Error carrying its error, while Progress and Success
 * both become NoChange.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class BleAppUnregisterSystemPermissionStateReceiverCollector<T>(
    private val collector: FlowCollector<BleAppContractor.PartialState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if any upstream value is not a Result.
        val partialState = when (val result = value as Result<*>) {
            is Result.Failure -> {
                val error = result.error
                BleAppContractor.PartialState.Error(error)
            }
            is Result.Progress -> {
                val current = result.currentProgress
                val max = result.maxProgressValue
                val progressValue = result.value as Unit
                BleAppContractor.PartialState.NoChange
            }
            is Result.Success -> {
                val data = result.value as Unit
                BleAppContractor.PartialState.NoChange
            }
        }
        // Exactly one state is emitted per upstream value, so downstream also receives the
        // NoChange states.
        collector.emit(partialState)
    }
}
