package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class GattReadHandler {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        intent: UserIntent
    ) {
        // The cast throws if the intent is not GattRead, so route only filtered intents here.
        intent as PeripheralContractor.Intent.GattRead

        // emitAll suspends until the given flow completes.
        collector.emitAll(
            flowOf<Result<Unit>>(

            )
        )
    }
}
