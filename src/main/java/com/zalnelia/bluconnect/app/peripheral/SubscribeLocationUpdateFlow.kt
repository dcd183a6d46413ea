/*
 * Narrows an upstream flow of intents to SubscribeLocationUpdate intents by collecting it through
 * a SubscribeLocationUpdateFilter; intents that pass reach the downstream collector unchanged.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Upstream intents narrowed to SubscribeLocationUpdate.
internal class SubscribeLocationUpdateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            SubscribeLocationUpdateFilter(
                collector
            )
        )
    }
}
