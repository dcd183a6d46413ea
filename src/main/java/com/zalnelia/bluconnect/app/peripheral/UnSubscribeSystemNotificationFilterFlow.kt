/*
 * Filters an intent flow when it is collected by wrapping the collector, so only
 * UnSubscribeSystemNotification intents from upstream get through.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnSubscribeSystemNotificationFilterFlow constructor(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) =
        upstream.collect(UnSubscribeSystemNotificationFilter<Any>(collector))
}
