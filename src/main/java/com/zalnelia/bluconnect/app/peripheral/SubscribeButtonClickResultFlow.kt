package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.usecase.ButtonEvent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeButtonClickResultFlow constructor(
    private val flow: Flow<Result<ButtonEvent>>
) : Flow<PeripheralContractor.PartialState> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        // Each collect call wraps the downstream collector anew, so every subscriber gets its own
        // mapping of button results to partial states.
        flow.collect(SubscribeButtonClickResultCollector<ButtonEvent>(collector))
    }
}
