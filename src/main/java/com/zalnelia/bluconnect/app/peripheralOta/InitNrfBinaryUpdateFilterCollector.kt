package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector

class InitNrfBinaryUpdateFilterCollector<T>(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Passes on only InitNrfBinaryUpdate intents; every other value is dropped without any signal.
     */
    override suspend fun emit(value: Any?) {
        if (value is PeripheralOtaContractor.Intent.InitNrfBinaryUpdate) {
            collector.emit(value)
        }
    }
}
