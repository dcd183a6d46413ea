package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only DialerSpeedDialConnect intents; every other value is dropped.
 */
class DialerSpeedDialCollector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is PeripheralContractor.Intent.DialerSpeedDialConnect) {
            collector.emit(value)
        }
    }
}
