package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper class to collect [PeripheralContractor.Intent.RequestSystemNotification]
 * from the given [UserIntent] flow.
 */
class RequestSystemNotificationFilterFlow(
    private val flow: Flow<UserIntent>
) : Flow<UserIntent> {

    /**
     * Collects [PeripheralContractor.Intent.RequestSystemNotification] from the specified user intent flow.
     */
    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        // Filtering runs lazily. Nothing is read from the source flow until this wrapper is
        // collected, and each collection starts the upstream again.
        flow.collect(RequestSystemNotificationFilterCollector(collector))
    }
}
