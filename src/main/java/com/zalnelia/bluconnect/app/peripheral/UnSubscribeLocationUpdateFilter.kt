/*
 * Passes only UnSubscribeLocationUpdate intents to the downstream collector and drops every other
 * value without emitting anything.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class UnSubscribeLocationUpdateFilter<T> constructor(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is PeripheralContractor.Intent.UnSubscribeLocationUpdate) {
            downstream.emit(value)
        }
    }
}
