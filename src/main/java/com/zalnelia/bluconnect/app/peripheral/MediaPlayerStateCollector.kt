/*
 * Maps media player results to partial states: a failure becomes Error, progress is dropped as
 * NoChange, and a success carries its MediaPlayerState in a MediaStateNotification.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.MediaPlayer
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerStateCollector(
    private val downstream: FlowCollector<PartialState>
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) = downstream.emit(
        when (value) {
            is Result.Failure -> PartialState.Error(value.error)
            is Result.Progress -> value.run {
                PartialState.NoChange
            }
            is Result.Success -> value.run {
                // A success whose payload is not a MediaPlayerState throws ClassCastException here
                // instead of emitting.
                val state = value.value as MediaPlayer.MediaPlayerState
                PartialState.MediaStateNotification(state)
            }
        }
    )
}
