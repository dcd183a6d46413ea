package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent.SubscribeConnectionAck
import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

class SubscribeConnectionAckFilterCollector<T> constructor(
    private val collector: FlowCollector<UserIntent>
) : FlowCollector<T> {
    override suspend fun emit(intent: T) {
        // Only SubscribeConnectionAck intents pass; all other intents are silently dropped, never
        // forwarded.
        if (intent is SubscribeConnectionAck ) {
            collector.emit(intent)
        }
    }
}
