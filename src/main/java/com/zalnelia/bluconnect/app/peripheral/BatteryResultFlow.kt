/*
 * Presents an upstream flow of Result values as PartialState values by collecting it through a
 * BatteryResultCollector each time.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BatteryResultFlow(
    private val flow: Flow<Any>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(
        collector: FlowCollector<PeripheralContractor.PartialState>
    ) = flow.collect(BatteryResultCollector(collector))
}
