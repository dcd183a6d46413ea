/*
 * Narrows the intent stream to SubscribeButtonClick intents by collecting the source through
 * SubscribeButtonClickFlowCollector, anew for every collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeButtonClickFlow(
    private val sourceFlow: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        sourceFlow.collect(SubscribeButtonClickFlowCollector(collector))
    }
}
