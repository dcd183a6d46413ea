package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeVoiceNoteRecorderHandler(
    private val app : PeripheralApp,
) {

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(
        flowCollector: FlowCollector<*>,
        intent: PeripheralContractor.Intent.SubscribeVoiceNoteRecorder
    ) {
        val flow = app.voiceNoteRecorderCtrl.subscribe()
        // The cast only satisfies emitAll's type check; elements are passed through unchanged to
        // whatever the collector accepts.
        flowCollector.emitAll(flow as Flow<Nothing>)
    }
}
