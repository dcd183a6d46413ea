package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRideGridStateResultFlow(private val upstream: Flow<Result<Unit>>) :
    Flow<PeripheralContractor.PartialState> {

    /**
     * Maps every Result of the refresh to one partial state, keeping the same count and order as
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(RequestRideGridStateResultCollector(collector))
    }
}
