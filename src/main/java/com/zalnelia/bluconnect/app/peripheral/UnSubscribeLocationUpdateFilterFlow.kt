/*
 * Filters an intent flow when it is collected by wrapping the collector, so only
 * UnSubscribeLocationUpdate intents from upstream reach it.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnSubscribeLocationUpdateFilterFlow constructor(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) =
        upstream.collect(UnSubscribeLocationUpdateFilter<Any>(collector))
}
