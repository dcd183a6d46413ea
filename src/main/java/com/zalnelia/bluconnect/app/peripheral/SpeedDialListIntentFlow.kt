/*
 * Filters a stream of user intents down to speed dial list subscriptions, using
 * SpeedDialListIntentCollector as the filter.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialListIntentFlow(private val upstream: Flow<UserIntent>): Flow<PeripheralContractor.Intent.SubscribeSpeedDialList> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.SubscribeSpeedDialList>) {
        // Collects upstream anew for each caller.
        upstream.collect(SpeedDialListIntentCollector<Any?>(collector))
    }
}
