/*
 * Filters user intents for system notification subscriptions, used by SystemNotificationIntentFlow
 * as its per-collection collector.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the intents that ask for system notifications.
class SystemNotificationIntentCollector<T>(private val collector: FlowCollector<PeripheralContractor.Intent.SubscribeSystemNotification>)
    : FlowCollector<UserIntent> {

    override suspend fun emit(value: UserIntent) {
        // Non-matching intents are dropped silently; matches are forwarded as the same object.
        if(value is PeripheralContractor.Intent.SubscribeSystemNotification) {
            collector.emit(value)
        }
    }
}
