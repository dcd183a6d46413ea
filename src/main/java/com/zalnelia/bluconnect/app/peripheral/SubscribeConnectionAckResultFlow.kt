package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeConnectionAckResultFlow constructor(
    private val flow: Flow<Result<Unit>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Each collect call wraps the downstream collector anew, mapping Unit results to partial
        // states.
        flow.collect(SubscribeConnectionAckResultCollector<Unit>(collector))
    }
}
