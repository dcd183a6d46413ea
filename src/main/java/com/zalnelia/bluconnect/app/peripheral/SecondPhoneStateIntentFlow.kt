/*
 * Wraps an upstream flow so that each collection passes through SecondPhoneStateIntentCollector
 * and yields only SubscribeSecondPhoneState intents.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneStateIntentFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SecondPhoneStateIntentCollector<Any?>(collector))
    }

}
