/*
 * On each collection, collects the source flow through a SpeedDialIntentCollector, so collectors
 * see only RequestSpeedDialList intents.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialIntentFlow(private val flow: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(
            SpeedDialIntentCollector(collector)
        )
    }
}
