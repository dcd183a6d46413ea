/*
 * Each upstream value is cast to Result and forwarded to the wrapped collector as exactly one
 * partial state, with no filtering or buffering, so downstream sees one emission per upstream
 * emission.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.VoiceNoteRecorder
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps voice note recorder results to partial states.
 */
class VoiceNoteRecorderEmitter(private val collector: FlowCollector<Any?>) : FlowCollector<Any?>{

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {

        // A value that is not a Result throws ClassCastException here, which ends collection.
        val partialState = when (val result = value as Result<*>){
            is Result.Progress -> {
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Failure -> {
                PeripheralContractor.PartialState.Error(result.error)
            }
            is Result.Success -> {
                // The success payload must be a VoiceNoteRecorderState, or this cast throws.
                PeripheralContractor.PartialState.VoiceNoteRecorderNotification(
                    result.value as VoiceNoteRecorder.VoiceNoteRecorderState
                )
            }
        }

        collector.emit(partialState)
    }
}
