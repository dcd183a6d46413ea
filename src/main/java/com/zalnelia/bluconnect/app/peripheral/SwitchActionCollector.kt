/*
 * Passes on only SwitchAction intents to downstream and drops every other value, including null.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SwitchActionCollector<T>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is PeripheralContractor.Intent.SwitchAction) {
            downstream.emit(value)
        }
    }
}
