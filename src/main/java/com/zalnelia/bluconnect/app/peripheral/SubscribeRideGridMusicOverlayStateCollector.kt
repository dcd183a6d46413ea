/*
 * Converts each overlay Result into one PartialState for the downstream collector, turning
 * successful results into overlay state notifications.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.RideGrid

import kotlinx.coroutines.flow.FlowCollector

// Maps overlay results to partial states; progress updates change nothing
class SubscribeRideGridMusicOverlayStateCollector<T>(private val downstream : FlowCollector<PeripheralContractor.PartialState>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every branch of the when assigns state, so exactly one PartialState is emitted per input
        // value.
        var state : PeripheralContractor.PartialState
        // The cast checks only the Result class, because the type argument is erased, and throws
        // ClassCastException for anything else.
        val value = value as Result<RideGrid.AudioOverlayState>
        when(value) {
            is Result.Failure -> {
                // The failure's error is passed through into the Error state.
                state = PeripheralContractor.PartialState.Error(value.error)
            }

            is Result.Progress -> {
                value.currentProgress
                value.maxProgressValue
                value.value
                state = PeripheralContractor.PartialState.NoChange
            }

            is Result.Success -> {
                // The AudioOverlayState is wrapped in a notification, whereas the metadata
                // collector emits NoChange on success.
                state = PeripheralContractor.PartialState.RideGridMusicOverlayStateNotification(value.value)
            }
        }
        downstream.emit(state)
    }
}
