/*
 * Forwards only GattWrite intents to the wrapped collector and silently drops every other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class GattWriteBindCollector<T>(private val collector: FlowCollector<Any?>): FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        if(value is PeripheralContractor.Intent.GattWrite){
            collector.emit(value)
        }
    }
}
