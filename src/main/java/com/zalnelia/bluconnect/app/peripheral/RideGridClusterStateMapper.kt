/*
 * Maps each Result<List<RideGridDevice>> to one PartialState and emits it downstream. Progress
 * yields NoChange, failure yields Error with the original error, and success yields a
 * RideGridClusterNotification holding the device list as-is.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.device.RideGridDevice
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

class RideGridClusterStateMapper<T>(private val collector: FlowCollector<T>) : FlowCollector<Result<List<RideGridDevice>>> {
    override suspend fun emit(value: Result<List<RideGridDevice>>) {
        // There is one emission per result, so progress still sends a NoChange state rather than
        // being skipped.
        collector.emit(
            when(value){
                is Result.Progress -> {
                    val currentProgress = value.currentProgress
                    val maxProgressValue = value.maxProgressValue
                    val data = value.value
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Failure -> PeripheralContractor.PartialState.Error(value.error)
                is Result.Success -> {
                    // The list is passed through unchanged, so an empty list still produces a
                    // notification.
                    PeripheralContractor.PartialState.RideGridClusterNotification(value.value)
                }
            } as T
        )
    }
}
