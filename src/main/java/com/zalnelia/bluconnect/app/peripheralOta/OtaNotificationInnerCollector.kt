/*
 * Passes SubscribeForOtaNotification intents downstream unchanged and drops any other value
 * without raising an error.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.FlowCollector

class OtaNotificationInnerCollector(private val downstream: FlowCollector<Any>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if( value is PeripheralOtaContractor.Intent.SubscribeForOtaNotification) {
            downstream.emit(value)
        }
    }
}
