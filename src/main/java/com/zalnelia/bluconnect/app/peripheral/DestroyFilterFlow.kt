package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter stage: each collection wraps the downstream collector so only Destroy intents reach it.
 */
class DestroyFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(flowCollector: FlowCollector<Any?>) {
        upstream.collect(DestroyFilterCollector<Any?>(flowCollector))
    }
}
