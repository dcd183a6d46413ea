/*
 * Adapts a flow of metadata Results into a flow of PartialState values by collecting upstream
 * through SubscribeRideGridMusicMetadataStateCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeRideGridMusicMetadataStateFlow(private val upstream : Flow<Result<ByteArray>>) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // A fresh state collector is created on each collect call, and collection ends when
        // upstream completes.
        upstream.collect(SubscribeRideGridMusicMetadataStateCollector(collector))
    }
}
