/*
 * Filters a mixed stream by type. Matching intents go to the wrapped collector, and every other
 * value is dropped without any emission.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubscribeVoiceNoteRecorder intents.
class VoiceNoteRecorderCollector(
    private val collector: FlowCollector<*>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PeripheralContractor.Intent.SubscribeVoiceNoteRecorder) {
            // The is-check fixes the value's type, and the wrapped collector must accept this
            // intent type.
            @Suppress("UNCHECKED_CAST")
            (collector as FlowCollector<PeripheralContractor.Intent.SubscribeVoiceNoteRecorder>).emit(
                value,
            )
        }
    }
}
