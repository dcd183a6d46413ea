/*
 * Narrows an upstream flow of intents to SubscribeHS1State intents by collecting it through a
 * SubscribeHS1StateFilter, leaving each intent that passes unchanged.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Upstream intents narrowed to SubscribeHS1State.
internal class SubscribeHS1StateFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            SubscribeHS1StateFilter(
                collector
            )
        )
    }
}
