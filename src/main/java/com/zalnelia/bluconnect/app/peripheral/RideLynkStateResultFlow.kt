/*
 * Adapts an upstream flow of RideLynk request results into a PartialState flow, routing each
 * collection through a fresh RideLynkStateResultCollector that wraps the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RideLynkStateResultFlow(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(
        collector: FlowCollector<PeripheralContractor.PartialState>
    ) {
        flow.collect(RideLynkStateResultCollector(collector))
    }
}
