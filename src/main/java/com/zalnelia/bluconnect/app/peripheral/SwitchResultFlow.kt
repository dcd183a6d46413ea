/*
 * Wraps upstream so that collecting it delivers each emitted Result as a PartialState, mapped by
 * SwitchResultCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwitchResultFlow(private val upstream: Flow<Any?>) :
    Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
         // Each call to collect collects upstream again.
         upstream.collect(SwitchResultCollector(collector))
    }
}
