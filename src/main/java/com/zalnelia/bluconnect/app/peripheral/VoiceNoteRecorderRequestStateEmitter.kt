/*
 * Converts each upstream Result into a partial state for the downstream collector, reporting only
 * failures: progress and success both become NoChange, while a failure carries its error.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class VoiceNoteRecorderRequestStateEmitter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        // A value that is not a Result throws ClassCastException.
        val partialState =
            when(val result = value as Result<*>){
                is Result.Progress -> {
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Failure -> {
                    PeripheralContractor.PartialState.Error(result.error)
                }
                is Result.Success -> {
                    // A successful request changes no state, and its value is ignored.
                    PeripheralContractor.PartialState.NoChange
                }
        }

        collector.emit(partialState)

    }
}
