package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the intents that ask for dialer state updates.
class DialerStateCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {

    /**
     * Any value other than SubscribeDialerState is dropped silently; the when needs no else
     * branch.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is PeripheralContractor.Intent.SubscribeDialerState -> collector.emit(value)
        }
    }
}
