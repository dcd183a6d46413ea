/*
 * Forwards only voice assistant action intents to the wrapped collector and silently drops every
 * other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class VoiceAssistantActionFilter<T>(
    private val collector: FlowCollector<Any?>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        if(value is PeripheralContractor.Intent.VoiceAssistantAction) {
            collector.emit(value)
        }
    }

}
