/*
 * Passes on to the wrapped collector only values that are RequestLocationUpdate intents and
 * silently drops every other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class RequestLocationUpdateCollector<T>(private val collector : FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is PeripheralContractor.Intent.RequestLocationUpdate) {
            collector.emit(value)
        }
    }
}
