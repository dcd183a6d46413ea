/*
 * Adapts a flow of Boolean Results into PartialStates by collecting the source through
 * SubscribeBluetoothScoStateCollector, anew for each collect call.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeBluetoothScoStateFlow(
    private val sourceFlow: Flow<Result<Boolean>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        sourceFlow.collect(SubscribeBluetoothScoStateCollector(collector))
    }
}
