/*
 * Turns a UserIntent flow into a cold flow of SubscribeRideGridCluster intents, and filters the
 * upstream through RideGridClusterIntentFilter on each collect.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideGridClusterIntentFlow(private val upstream: Flow<UserIntent>) : Flow<PeripheralContractor.Intent.SubscribeRideGridCluster> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.SubscribeRideGridCluster>) {
        upstream.collect(RideGridClusterIntentFilter(collector))
    }
}
