/*
 * Forwards only RequestConnectionAck intents to the wrapped collector and silently drops every
 * other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class AckIntentCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PeripheralContractor.Intent.RequestConnectionAck){
            collector.emit(value)
        }
    }
}
