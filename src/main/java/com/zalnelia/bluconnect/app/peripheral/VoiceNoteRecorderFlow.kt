/*
 * Narrows an upstream flow to SubscribeVoiceNoteRecorder intents, and each collect wraps the
 * collector in a new VoiceNoteRecorderCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceNoteRecorderFlow(
    private val upstream: Flow<Any>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(VoiceNoteRecorderCollector(collector))
    }
}
