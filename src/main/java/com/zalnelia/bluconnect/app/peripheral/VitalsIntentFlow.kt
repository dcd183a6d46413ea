/*
 * Wraps an upstream intent flow so collectors receive only SubscribeVitals intents, applying a new
 * VitalsIntentCollector as the filter each time the flow is collected.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VitalsIntentFlow(
    private val upstream: Flow<UserIntent>
) : Flow<UserIntent> {

    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        upstream.collect(
            collector = VitalsIntentCollector(
                downstream = collector,
            )
        )
    }
}
