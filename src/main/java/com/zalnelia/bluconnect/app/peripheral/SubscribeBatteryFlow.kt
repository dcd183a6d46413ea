package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Narrows the intent stream to what SubscribeBatteryFilterCollector passes on; the source is
 * collected anew for every collector.
 */
class SubscribeBatteryFlow(
    private val sourceFlow: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        sourceFlow.collect(SubscribeBatteryFilterCollector(collector))
    }
}
