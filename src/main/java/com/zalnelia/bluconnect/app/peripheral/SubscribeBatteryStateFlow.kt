/*
 * Adapts a flow of battery Results into PartialStates by collecting the source through
 * SubscribeBatteryStateCollector, which converts each value.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.device.control.Battery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeBatteryStateFlow(
    private val sourceFlow: Flow<Result<Battery.BatteryLevel>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Each call to collect starts a fresh collection of the source.
        sourceFlow.collect(SubscribeBatteryStateCollector(collector))
    }
}
