package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the intents that ask for firmware app state updates.
class FwAppStateCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {

    /**
     * Any value other than SubscribeFwAppState is dropped silently; the when needs no else branch.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is PeripheralContractor.Intent.SubscribeFwAppState -> collector.emit(value)
        }
    }
}
