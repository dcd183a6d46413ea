package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a flow so each value it emits goes through SubscribeConnectionInfoResultCollector before
 * reaching the downstream collector.
 */
internal class SubscribeConnectionInfoResultFlow(
    private val flow: Flow<Result<Unit>>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SubscribeConnectionInfoResultCollector<Unit>(collector))
    }
}
