/*
 * Passes only SubscribeMediaState intents to the downstream collector and silently drops every
 * other value, whatever T is.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class MediaStateIntentCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.run {
        if (value is PeripheralContractor.Intent.SubscribeMediaState) {
            emit(value)
        } else { /* ignore */
        }
    }
}
