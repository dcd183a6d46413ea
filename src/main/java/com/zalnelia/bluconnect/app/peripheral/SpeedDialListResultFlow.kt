/*
 * Wraps a speed dial list result stream so that collecting it yields partial states through
 * SpeedDialListResultCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeedDialListResultFlow(private val upstream: Flow<Result<Unit>>): Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Mapping runs in the caller's coroutine.
        upstream.collect(SpeedDialListResultCollector<Any?>(collector))
    }
}
