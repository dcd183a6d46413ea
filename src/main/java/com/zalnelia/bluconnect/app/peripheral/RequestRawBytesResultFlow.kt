package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class RequestRawBytesResultFlow(private val upstream: Flow<Result<Unit>>) :
    Flow<PeripheralContractor.PartialState> {

    /**
     * Each Result from the push is mapped to exactly one partial state, so downstream counts match
     * upstream.
     */
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(RequestRawBytesResultCollector(collector))
    }
}
