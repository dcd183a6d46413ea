/*
 * Wraps upstream so that collecting it yields one PartialState, mapped by VolumeResultCollector,
 * for each emitted Result.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolumeResultFlow(private val upstream: Flow<Any?>) :
    Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Each call to collect collects upstream again.
        upstream.collect(VolumeResultCollector(collector))
    }
}
