/*
 * Relays app.rideGridCtrl.ridegridMusicMetadataFlow into the given collector in response to a
 * SubscribeRideGridMusicMetadata intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeRideGridMusicMetadataEmitter(private val app: PeripheralApp) {

    // Forwards every ride grid metadata result to the collector
    suspend operator fun invoke(collector: FlowCollector<Any?>, intent: PeripheralContractor.Intent) {
        // The cast throws ClassCastException for any other intent, so only metadata intents may be
        // routed here.
        intent as PeripheralContractor.Intent.SubscribeRideGridMusicMetadata
        // emitAll suspends until the metadata flow completes or the caller is cancelled.
        collector.emitAll(app.rideGridCtrl.ridegridMusicMetadataFlow)
    }
}
