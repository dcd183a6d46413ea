package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream so each element is mapped to a partial state by the metadata state collector.
 */
class SubscribeRideGridMusicMetadataStateFlow(private val upstream : Flow<PeripheralContractor.State>) : Flow<PeripheralContractor.State> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.State>) {
        upstream.collect(SubscribeRideGridMusicMetadataStateCollector(collector))
    }
}
