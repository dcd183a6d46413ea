/*
 * Collector adapter that forwards only QueueVoiceNotification intents downstream and drops every
 * other intent, null included, without error.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

internal class QueueVoiceNotificationFilter<T : UserIntent?>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is PeripheralContractor.Intent.QueueVoiceNotification -> {
                downstream.emit(value as T)
            }
        }
    }
}
