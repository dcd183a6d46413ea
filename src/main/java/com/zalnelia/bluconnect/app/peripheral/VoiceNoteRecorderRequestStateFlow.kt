/*
 * Collecting this flow sends each upstream request Result through
 * VoiceNoteRecorderRequestStateEmitter to the given collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceNoteRecorderRequestStateFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(VoiceNoteRecorderRequestStateEmitter(collector))
    }
}
