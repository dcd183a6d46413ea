/*
 * Filters a stream of values, passing only SubscribeRideGridMusicMetadata intents to the
 * downstream collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SubscribeRideGridMusicMetadataCollector<T>(private val downstream : FlowCollector<PeripheralContractor.Intent>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other value, including other intents, is dropped without error or emission.
        if (value is PeripheralContractor.Intent.SubscribeRideGridMusicMetadata) {
            downstream.emit(value)
        }
    }
}
