/*
 * Emits every value of rideGridCtrl.ridegridRidersStateFlow into the collector, and suspends for
 * as long as that flow keeps emitting.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun PeripheralApp.subscribeRideGridClusterTo(collector: FlowCollector<Any?>, intent: UserIntent) {

    // A non-matching intent throws ClassCastException before any collection starts.
    val intent = intent as PeripheralContractor.Intent.SubscribeRideGridCluster
    val ridegridRidersStateFlow = rideGridCtrl.ridegridRidersStateFlow
    collector.emitAll(ridegridRidersStateFlow)
}
