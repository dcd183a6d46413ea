/*
 * Turns a LogAnalytics intent into a stream. It subscribes to button events, drops consecutive
 * repeats, wraps them in LogAnalyticsCombineFlow and forwards everything emitted to the given
 * collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector

internal class LogAnalyticsCombiner(
    private val app: PeripheralApp
) {

    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Any?,
    ) {
        // Any other value throws ClassCastException here, so only LogAnalytics may reach this.
        val intent = value as PeripheralContractor.Intent.LogAnalytics

        val buttonEvents = this.app.buttonCtrlSx.subscribe().distinctUntilChanged()

        val combined = LogAnalyticsCombineFlow(
            arrayOf(buttonEvents)
        )

        collector.emitAll(combined)
    }
}
