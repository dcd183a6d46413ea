package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Second stage for QueueVoiceNotification intents: turns one intent into the queue use case's
 * Result stream.
 */
internal class QueueVoiceNotificationHandler(private val app: PeripheralApp) {
    /*
     * Input: PeripheralContractor.Intent.QueueVoiceNotification
     * Outputs:
     *   usecase: VoiceNotificationCtrl.queue(notifications): Flow<Result<Unit>>
     * Converted Outputs:
     *   PartialState.Error(ctrlErr)
     *   PartialState.NoChange
     */
    suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        intent: PeripheralContractor.Intent.QueueVoiceNotification,
    ) {
        // The list is spread into varargs, so an empty list still calls queue with no messages;
        // every Result the use case yields reaches the collector unchanged.
        flowCollector.emitAll(
            app.voiceNotificationCtrl.queue(
                *intent.voiceNotificationMessages.toTypedArray()
            )
        )
    }
}
