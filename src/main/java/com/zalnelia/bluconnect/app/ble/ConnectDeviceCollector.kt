/*
 * Converts each Result from a device connection flow into one partial state and passes it to the
 * wrapped collector, so the downstream sees exactly one state per upstream item, in the same
 * order.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class ConnectDeviceCollector(
    private val collector: FlowCollector<BleAppContractor.PartialState>
): FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Only failures change the state; progress and success leave it as it is
        val partialState = when(value) {
            is Result.Failure -> {
                val error = value.error
                // A Failure becomes an Error that carries the failure's own error value.
                BleAppContractor.PartialState.Error(error = error)
            }
            is Result.Progress -> {
                val currentProgress = value.currentProgress
                val maxProgress = value.maxProgressValue
                // The cast expects a Unit payload, so a Progress with any other payload throws
                // here and nothing is emitted.
                val data = value.value as Unit
                BleAppContractor.PartialState.NoChange
            }
            is Result.Success -> {
                // Success payloads must also be Unit or the cast throws.
                val data = value.value as Unit
                BleAppContractor.PartialState.NoChange
            }
        }
        collector.emit(value = partialState)
    }
}
