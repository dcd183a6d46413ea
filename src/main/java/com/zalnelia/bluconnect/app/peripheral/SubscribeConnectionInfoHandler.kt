package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent.SubscribeConnectionInfo
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Handler:
 * ------------------------------------------------------------
 * Forward connection info updates for a SubscribeConnectionInfo intent
 */
private suspend fun PeripheralApp.handleSubscribeConnectionInfo(
    collector: FlowCollector<Result<Unit>>,
    value: SubscribeConnectionInfo,
) {

    // Suspends until the subscription flow completes, so this call stays active for as long as the
    // subscription runs; the intent value itself is unused.
    collector.emitAll(
        flow = connectionInfoCtrlSx.subscribe()
    )

}
