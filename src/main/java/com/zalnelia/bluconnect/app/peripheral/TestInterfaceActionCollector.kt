/*
 * Forwards only TestInterfaceAction intents to downstream and drops every other value, including
 * null.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class TestInterfaceActionCollector<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.TestInterfaceAction) {
            downstream.emit(value)
        }
    }
}
