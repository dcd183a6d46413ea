package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeConnectionAckFilterFlow constructor(
    private val flow: Flow<UserIntent>
) : Flow<UserIntent> {
    override suspend fun collect(collector: FlowCollector<UserIntent>) {
        // Filtering happens per collect call, leaving the source flow unchanged for other
        // collectors.
        flow.collect(SubscribeConnectionAckFilterCollector<UserIntent>(collector))
    }
}
