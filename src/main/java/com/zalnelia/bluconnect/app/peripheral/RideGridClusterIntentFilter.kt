/*
 * Lets only SubscribeRideGridCluster intents through to the wrapped collector, and drops every
 * other UserIntent without emitting anything.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class RideGridClusterIntentFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<UserIntent>{
    override suspend fun emit(value: UserIntent) {
        if(value is PeripheralContractor.Intent.SubscribeRideGridCluster){
            collector.emit(value as T)
        }
    }
}
