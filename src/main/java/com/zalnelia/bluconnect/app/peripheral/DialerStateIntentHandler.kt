/*
 * Turns a RequestDialerState intent into the result stream of app.dialerCtrlSx.requestState(); the
 * intent's contents are never read, and handle suspends until that stream completes.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class DialerStateIntentHandler(private val app: PeripheralApp) {
    suspend fun handle(
        collector: FlowCollector<Result<Unit>>,
        intent: PeripheralContractor.Intent.RequestDialerState
    ) {
        collector.emitAll(app.dialerCtrlSx.requestState())
    }
}
