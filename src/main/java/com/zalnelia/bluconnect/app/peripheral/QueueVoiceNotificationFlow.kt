package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow wrapper class that filters and emits only queue voice notification intents.
 * This class acts as a filter between the upstream intent flow and the downstream collector.
 */
private class QueueVoiceNotificationFlow<T : UserIntent?>(private val source: Flow<T>) : Flow<T> {
    /**
     * Each collect starts a fresh collection of the source.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(QueueVoiceNotificationFilter(collector))
    }
}
