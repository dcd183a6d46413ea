package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters by type, so any other value is dropped silently rather than failing a cast further down.
 */
internal class SubscribeDialerSpeedDialFilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {

    // Passes on only the SubscribeDialerSpeedDial intents
    override suspend fun emit(value: Any?) {
        if (value is PeripheralContractor.Intent.SubscribeDialerSpeedDial) collector.emit(value)
    }
}
