package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class to unwrap the returned [Result] from [PeripheralContractor.Intent.RequestSystemNotification]
 */
class RequestSystemNotificationResultFlow(
    private val flow: Flow<Result<*>>
) : Flow<PeripheralContractor.PartialState> {

    /**
     * Each upstream Result maps to exactly one PartialState. Upstream exceptions propagate to the
     * caller uncaught.
     */
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        flow.collect(RequestSystemNotificationResultCollector(collector))
    }
}
