/*
 * Narrows an untyped upstream flow to voice assistant action intents, creating a new filter
 * collector for each value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceAssistantActionFilterFlow(
    private val upstream: Flow<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            VoiceAssistantActionFilter<Any?>(collector).emit(it)
        }
    }

}
