/*
 * Passes on only SubscribeVoiceNotificationQueueHS1 intents from the source, unchanged, and drops
 * every other intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceNotificationQueueHS1Flow(private val source: Flow<UserIntent>) : Flow<UserIntent> {
    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        source.collect {
            if (it is PeripheralContractor.Intent.SubscribeVoiceNotificationQueueHS1) {
                collector.emit(it)
            }
        }
    }
}
