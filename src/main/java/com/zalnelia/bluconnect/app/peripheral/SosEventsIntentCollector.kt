/*
 * Sits between an intent stream and a downstream collector; values of other types are dropped
 * silently rather than rejected.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the RequestSosEvents intents.
class SosEventsIntentCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is PeripheralContractor.Intent.RequestSosEvents) {
            // The cast to T is unchecked at runtime.
            downstream.emit(value as T)
        }
    }
}
