/*
 * Lets only RequestOtaUpdateCheck intents through to the wrapped collector; every other emitted
 * value is dropped silently.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class OtaUpdateCheckIntentCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        when (value) {
            is PeripheralContractor.Intent.RequestOtaUpdateCheck ->
                collector.emit(value)
        }
    }
}
