/*
 * Handles a vitals subscription intent by sending everything from the vitals controller's
 * subscribe() straight into the caller's collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class VitalsSubscribeIntentHandler(
    private val app: PeripheralApp,
) {
    suspend operator fun invoke(
        collector: FlowCollector<*>,
        intent: UserIntent,
    ) {
        // Any other intent type throws ClassCastException here, before the subscription starts.
        intent as PeripheralContractor.Intent.SubscribeVitals
        val upstream = app.vitalsInterfaceCtrlSx.subscribe()
        // The collector must accept Result<Unit> values, and emitAll suspends until the upstream
        // completes.
        @Suppress("UNCHECKED_CAST")
        val resultCollector = collector as FlowCollector<Result<Unit>>
        resultCollector.emitAll(upstream)
    }
}
