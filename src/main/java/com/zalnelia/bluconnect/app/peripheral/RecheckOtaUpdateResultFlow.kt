package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecheckOtaUpdateResultFlow(private val upstream: Flow<Result<Unit>>) :
    Flow<PartialState> {
    /**
     * Every collect starts a new upstream collection, converting each Result through the
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        upstream.collect(RecheckOtaUpdateResultCollector(collector))
    }
}
