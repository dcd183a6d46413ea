package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

class GattSubscribeHs1Handler(
    private val app: PeripheralApp,
) {

    suspend operator fun invoke(
        collector: FlowCollector<@JvmSuppressWildcards Result<HS1State.FWState>?>,
        intent: @JvmSuppressWildcards UserIntent,
    ) {
        // Any intent other than GattSubscribeHS1 throws ClassCastException here.
        intent as PeripheralContractor.Intent.GattSubscribeHS1
        // Suspends for as long as the notification flow runs, and drops null results from decoding
        // before emitting.
        collector.emitAll(
            GattSubscribeHs1Flow(app.minimalBleInterface.notificationFlow, app).filterNotNull()
        )
    }
}
