/*
 * Filters a stream of untyped values, passing only SubscribeSecondPhoneState intents to the
 * wrapped collector and silently dropping every other value.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector

class SecondPhoneStateIntentCollector<T>(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is PeripheralContractor.Intent.SubscribeSecondPhoneState -> {
                collector.emit(value)
            }
            else -> {
            }
        }
    }

}
