/*
 * Turns each Result from upstream into a PartialState. A Success becomes a VolumeNotification
 * holding its VolumeCtrlState, a Failure becomes Error, and a Progress becomes NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.VolumeCtrl
import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upstream values and handle them
 *
 * @param downstream receives the mapped [PeripheralContractor.PartialState]
 **/
class VolumeResultCollector<T>(
    private val downstream: FlowCollector<PeripheralContractor.PartialState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Result throws ClassCastException. A Success holding null, or
        // holding anything other than a VolumeCtrlState, also throws.
        val state = when (val result = value as Result<*>) {
            is Result.Success -> PeripheralContractor.PartialState.VolumeNotification(result.value as VolumeCtrl.VolumeCtrlState)
            is Result.Failure -> PeripheralContractor.PartialState.Error(result.error)
            is Result.Progress -> {
                result.let {
                    // Throws ClassCastException if the progress value is neither a VolumeCtrlState
                    // nor null.
                    it.value as VolumeCtrl.VolumeCtrlState?
                    it.currentProgress
                    it.maxProgressValue
                }
                PeripheralContractor.PartialState.NoChange
            }
        }

        // Exactly one state is emitted for each upstream Result.
        downstream.emit(state)
    }
}
