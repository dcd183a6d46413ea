/*
 * Exposes only an upstream's RequestConnectionAck intents, filtering each collection through a
 * fresh AckIntentCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AckIntentFlow(
    private val flow: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) =
        flow.collect(AckIntentCollector(collector))
}
