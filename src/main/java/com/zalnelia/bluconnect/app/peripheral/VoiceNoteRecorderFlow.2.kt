/*
 * Collecting this flow collects the upstream flow through a VoiceNoteRecorderEmitter that feeds
 * the given collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceNoteRecorderFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(VoiceNoteRecorderEmitter(collector))
    }
}
