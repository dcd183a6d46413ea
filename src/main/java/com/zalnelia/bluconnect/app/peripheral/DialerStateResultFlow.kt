/*
 * Adapts a Result<Unit> flow into a partial-state flow by collecting the source through
 * DialerStateResultCollector, so each result yields exactly one state downstream.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DialerStateResultFlow(private val source: Flow<Result<Unit>>)
    : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        source.collect(DialerStateResultCollector(collector))
    }
}
