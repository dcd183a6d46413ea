/*
 * Maps each Result to a partial state and emits it downstream. Failures become an Error state
 * holding the error, and progress and success both become NoChange.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class VoiceAssistantActionResultCollector<T>(
    private val collector: FlowCollector<PeripheralContractor.PartialState>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a Result makes this cast throw and stops the collection.
        val intentResult = value as Result<*>

        val partialState = when(intentResult) {
            is Result.Failure -> {
                PeripheralContractor.PartialState.Error(intentResult.error)
            }
            is Result.Progress<*> -> {
                val step = intentResult.currentProgress
                val maxStep = intentResult.maxProgressValue
                val progressValue = intentResult.value
                PeripheralContractor.PartialState.NoChange
            }
            is Result.Success<*> -> {
                val successValue = intentResult.value
                PeripheralContractor.PartialState.NoChange
            }
        }

        // One partial state is emitted for each Result received.
        collector.emit(partialState)
    }

}
