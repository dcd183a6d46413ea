/*
 * Forwards only the SubscribeVoiceNotificationQueue intents from source, in order.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceNotificationQueueFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Null and every other value are silently dropped.
                if (value is PeripheralContractor.Intent.SubscribeVoiceNotificationQueue) {
                    collector.emit(value)
                }
            }
        })
    }
}
