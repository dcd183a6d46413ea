/*
 * Passes on only SubscribeBluetoothSco intents, filtering the source through
 * SubscribeBluetoothScoFlowCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeBluetoothScoFlow(
    private val sourceFlow: Flow<PeripheralContractor.Intent>
) : Flow<PeripheralContractor.Intent> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent>) {
        // Each collector gets its own filter wrapping it.
        sourceFlow.collect(SubscribeBluetoothScoFlowCollector(collector))
    }
}
