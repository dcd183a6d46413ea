/*
 * Adapts a flow of overlay Results into a flow of PartialState values by collecting upstream
 * through SubscribeRideGridMusicOverlayStateCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.RideGrid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeRideGridMusicOverlayStateFlow(private val upstream : Flow<Result<RideGrid.AudioOverlayState>>) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // A fresh state collector is made per collect, and collection completes when upstream
        // does; exceptions from upstream or the cast propagate out.
        upstream.collect(SubscribeRideGridMusicOverlayStateCollector(collector))
    }
}
