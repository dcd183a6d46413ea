package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRawBytesFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {

    /**
     * Every collect call wraps the collector anew; values that are not RequestRawBytes intents
     * never reach it.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(RequestRawBytesFilterCollector(collector))
    }
}
