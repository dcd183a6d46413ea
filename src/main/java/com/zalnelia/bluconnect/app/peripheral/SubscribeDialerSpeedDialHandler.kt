package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class SubscribeDialerSpeedDialHandler(
    private val app: PeripheralApp
) {

    /**
     * The cast throws if value is not a SubscribeDialerSpeedDial intent, so this must only see
     * values already filtered. It suspends until the subscription flow completes.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>, value: Any?
    ) {
        val intent = value as PeripheralContractor.Intent.SubscribeDialerSpeedDial
        val flow = app.dialerSpeedDialCtrl.subscribe()
        collector.emitAll(flow)
    }
}
