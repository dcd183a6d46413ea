/*
 * Turns each Result<Boolean> into exactly one PartialState and forwards it, so downstream gets one
 * emission for each upstream item.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector

class VoiceAssistantResultMapper(
    private val collector: FlowCollector<PeripheralContractor.PartialState>,
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        // Failure becomes Error with its error and Progress becomes NoChange. Success becomes
        // VoiceAssistantNotification carrying the Boolean, so Success(true) yields
        // VoiceAssistantNotification(true).
        val next =
            when (value) {
                is Result.Failure -> PeripheralContractor.PartialState.Error(e = value.error)
                is Result.Progress -> {
                    val current = value.currentProgress
                    val total = value.maxProgressValue
                    PeripheralContractor.PartialState.NoChange
                }
                is Result.Success -> PeripheralContractor.PartialState.VoiceAssistantNotification(value.value)
            }
        collector.emit(next)
    }
}
