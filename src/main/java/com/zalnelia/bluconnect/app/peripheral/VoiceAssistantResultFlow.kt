/*
 * Adapts a stream of Result<Boolean> values into PartialState values by passing each upstream item
 * through a VoiceAssistantResultMapper that wraps the downstream collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VoiceAssistantResultFlow(
    private val upstream: Flow<Result<Boolean>>,
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(VoiceAssistantResultMapper(collector))
    }
}
