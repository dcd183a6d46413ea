/*
 * Wraps an upstream flow so that SecondPhoneStateResultCollector turns every emitted Result into a
 * PartialState downstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneStateResultFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SecondPhoneStateResultCollector<Any?>(collector))
    }

}
