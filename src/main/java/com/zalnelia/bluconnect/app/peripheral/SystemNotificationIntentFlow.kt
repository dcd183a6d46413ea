/*
 * Exposes only system notification subscription intents from an intent stream, filtering through
 * SystemNotificationIntentCollector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SystemNotificationIntentFlow(private val upstream: Flow<UserIntent>): Flow<PeripheralContractor.Intent.SubscribeSystemNotification> {
    override suspend fun collect(collector: FlowCollector<PeripheralContractor.Intent.SubscribeSystemNotification>) {
        // Upstream is collected once per call, in the caller's coroutine.
        upstream.collect(SystemNotificationIntentCollector<Any?>(collector))
    }
}
