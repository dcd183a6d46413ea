/*
 * Filters a stream of untyped values, passing only SubscribeSosEvents intents to the wrapped
 * collector and silently dropping every other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SosIntentCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PeripheralContractor.Intent.SubscribeSosEvents -> {
                collector.emit(value)
            }
            else -> {
            }
        }
    }

}
