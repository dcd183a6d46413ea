/*
 * Passes on to the wrapped collector only values that are RequestMediaState intents and silently
 * drops every other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class RequestMediaStateCollector<T>(private val collector : FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value is PeripheralContractor.Intent.RequestMediaState) {
            collector.emit(value)
        }
    }
}
