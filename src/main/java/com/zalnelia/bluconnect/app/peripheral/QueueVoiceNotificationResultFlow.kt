package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.PartialState
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class QueueVoiceNotificationResultFlow(private val upstream: Flow<Result<Unit>>) :
    Flow<PartialState> {
    /**
     * Collection is cold: each collect call starts a fresh upstream collection, wrapping the given
     * collector in the converter.
     */
    override suspend fun collect(collector: FlowCollector<PartialState>) {
        upstream.collect(QueueVoiceNotificationResultCollector(collector))
    }
}
