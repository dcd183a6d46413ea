package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapping stage: turns each disconnect Result into exactly one partial state.
 */
class DestroyResultFlow(private val upstream: Flow<Any?>) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(flowCollector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(DestroyResultCollector<Any?>(flowCollector))
    }
}
