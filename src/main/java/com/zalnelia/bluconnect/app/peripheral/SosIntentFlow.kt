/*
 * Wraps an upstream flow so that each collection yields only SubscribeSosEvents intents, through
 * SosIntentCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SosIntentFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SosIntentCollector<Any?>(collector))
    }

}
