/*
 * Collecting this flow passes the upstream values through VoiceNoteRecorderRequestEmitter, so only
 * subscribe requests reach the collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VoiceNoteRecorderRequestFlow(
    private val flow: Flow<Any>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(VoiceNoteRecorderRequestEmitter(collector))
    }
}
