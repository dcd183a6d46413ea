/*
 * Forwards only UnSubscribeSystemNotification intents to the downstream collector, and every other
 * value is dropped without emitting anything.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class UnSubscribeSystemNotificationFilter<T> constructor(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is PeripheralContractor.Intent.UnSubscribeSystemNotification) {
            downstream.emit(value)
        }
    }
}
