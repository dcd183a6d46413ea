/*
 * Narrows a stream of peripheral intents to second phone actions by wrapping each collector in
 * SecondPhoneActionFlowCollector before collecting upstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneActionFlow(
    private val upstream: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        upstream.collect(SecondPhoneActionFlowCollector(collector))
    }
}
