/*
 * Converts each Result from a device disconnection flow into one partial state for the wrapped
 * collector, so the downstream receives one state per upstream item, in order.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class DisconnectDeviceCollector(
    private val collector: FlowCollector<BleAppContractor.PartialState>
): FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Only failures change the state; progress and success leave it as it is
        val partialState = when(value) {
            is Result.Failure -> {
                val error = value.error
                // A Failure becomes an Error that carries its error value unchanged.
                BleAppContractor.PartialState.Error(error = error)
            }
            is Result.Progress -> {
                val currentProgress = value.currentProgress
                val maxProgress = value.maxProgressValue
                // The cast expects a Unit payload, so a Progress with any other payload throws
                // before anything is emitted.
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
