/*
 * Wraps another collector and decides, value by value, what reaches it.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

// Forwards only ride grid subscription intents downstream.
class RideGridIntentFilter<T>(private val downstream: FlowCollector<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, null included, is dropped silently without error.
        if(value is PeripheralContractor.Intent.SubscribeRideGridState)
            downstream.emit(value)
    }
}
