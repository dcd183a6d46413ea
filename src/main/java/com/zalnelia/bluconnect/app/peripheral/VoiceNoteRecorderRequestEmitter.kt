/*
 * Forwards only SubscribeVoiceNoteRecorderRequest intents to the wrapped collector and drops every
 * other value, null included.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

internal class VoiceNoteRecorderRequestEmitter(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if(value is PeripheralContractor.Intent.SubscribeVoiceNoteRecorderRequest){
            collector.emit(value)
        }
    }
}
