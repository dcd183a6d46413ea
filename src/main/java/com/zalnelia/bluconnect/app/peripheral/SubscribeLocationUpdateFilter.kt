/*
 * Forwards only SubscribeLocationUpdate intents to the wrapped collector; every other value, null
 * included, is dropped without any emission.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.app.peripheral.PeripheralContractor.Intent

import kotlinx.coroutines.flow.FlowCollector

// Passes on only SubscribeLocationUpdate intents.
internal class SubscribeLocationUpdateFilter<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.SubscribeLocationUpdate) {
            collector.emit(value)
        }
    }
}
