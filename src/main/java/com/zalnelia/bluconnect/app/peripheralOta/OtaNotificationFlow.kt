/*
 * Filters upstream values through OtaNotificationInnerCollector, so the collector receives only
 * SubscribeForOtaNotification intents.
 */
package com.zalnelia.bluconnect.app.peripheralOta

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OtaNotificationFlow(private val flow: Flow<Any>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(OtaNotificationInnerCollector(collector))
    }
}
