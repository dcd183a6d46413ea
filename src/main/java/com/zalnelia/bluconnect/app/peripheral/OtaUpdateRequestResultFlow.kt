/*
 * Wraps an untyped upstream flow so that each collection passes its values through
 * OtaUpdateRequestResultCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateRequestResultFlow(private val upstream: Flow<*>) : Flow<PartialState> {
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        upstream.collect(OtaUpdateRequestResultCollector(collector))
    }
}
