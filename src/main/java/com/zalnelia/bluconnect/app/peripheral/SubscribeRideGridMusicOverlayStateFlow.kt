package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream element to a partial state via the overlay state collector.
 */
class SubscribeRideGridMusicOverlayStateFlow(private val upstream : Flow<PeripheralContractor.State>) : Flow<PeripheralContractor.State> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.State>) {
        upstream.collect(SubscribeRideGridMusicOverlayStateCollector(collector))
    }
}
