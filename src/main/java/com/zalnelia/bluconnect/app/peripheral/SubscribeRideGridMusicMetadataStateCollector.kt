/*
 * Converts each metadata Result into one PartialState for the downstream collector, which
 * SubscribeRideGridMusicMetadataStateFlow supplies each time it is collected.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector

// Maps metadata results to partial states; only failures change the state
class SubscribeRideGridMusicMetadataStateCollector<T>(private val downstream : FlowCollector<PeripheralContractor.PartialState>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every branch of the when assigns state, so exactly one PartialState is produced per
        // input value.
        var state : PeripheralContractor.PartialState
        // The cast checks only that the value is a Result, because the ByteArray type argument is
        // erased, and throws ClassCastException for anything else.
        val value = value as Result<ByteArray>
        when(value) {
            is Result.Failure -> {
                // The failure's error is carried unchanged into the Error state.
                state = PeripheralContractor.PartialState.Error(value.error)
            }

            is Result.Progress -> {
                value.currentProgress
                value.maxProgressValue
                value.value
                state = PeripheralContractor.PartialState.NoChange
            }

            is Result.Success -> {
                value.value
                state = PeripheralContractor.PartialState.NoChange
            }
        }
        // Emission happens after the when, so NoChange is still sent for progress and success
        // values.
        downstream.emit(state)
    }
}
