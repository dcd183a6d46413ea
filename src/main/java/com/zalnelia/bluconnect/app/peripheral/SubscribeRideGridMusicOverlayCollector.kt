/*
 * Filters a stream of values, passing only SubscribeRideGridMusicOverlay intents downstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SubscribeRideGridMusicOverlayCollector<T>(private val downstream : FlowCollector<PeripheralContractor.Intent>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value, including other intents, is dropped silently.
        if (value is PeripheralContractor.Intent.SubscribeRideGridMusicOverlay) {
            downstream.emit(value)
        }
    }
}
