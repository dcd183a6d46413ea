package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RequestVolumeResultFlow(
    private val flow: Flow<Result<*>>
) : Flow<PeripheralContractor.PartialState> {

    /**
     * Emits one PartialState for every upstream Result, and NoChange for both Progress and
     * Success.
     */
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        flow.collect(RequestVolumeResultCollector(collector))
    }
}
