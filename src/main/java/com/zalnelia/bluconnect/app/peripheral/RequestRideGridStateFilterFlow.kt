package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRideGridStateFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    /**
     * Each collect wraps the collector anew; only RequestRideGridState intents pass through to it.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RequestRideGridStateFilterCollector(collector))
    }
}
