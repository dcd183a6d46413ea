/*
 * Relays app.rideGridCtrl.ridegridMusicOverlayFlow into the given collector in response to a
 * SubscribeRideGridMusicOverlay intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SubscribeRideGridMusicOverlayEmitter(private val app: PeripheralApp) {

    // Forwards every ride grid overlay result to the collector
    suspend operator fun invoke(collector: FlowCollector<Any?>, intent: PeripheralContractor.Intent) {
        // The cast throws ClassCastException for any other intent, so only overlay intents may be
        // routed here.
        intent as PeripheralContractor.Intent.SubscribeRideGridMusicOverlay
        // emitAll suspends until the overlay flow completes or the caller is cancelled.
        collector.emitAll(app.rideGridCtrl.ridegridMusicOverlayFlow)
    }
}
