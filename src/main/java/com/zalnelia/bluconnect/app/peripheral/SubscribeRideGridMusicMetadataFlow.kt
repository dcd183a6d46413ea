/*
 * Builds an intent flow that yields only metadata subscription intents by collecting upstream
 * through SubscribeRideGridMusicMetadataCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeRideGridMusicMetadataFlow(private val upstream : Flow<PeripheralContractor.Intent>) : Flow<PeripheralContractor.Intent> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        // A new filtering collector is created on each collect call.
        upstream.collect(SubscribeRideGridMusicMetadataCollector(collector))
    }
}
