package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Turns a system notification subscribe intent into the notification receiver's stream.
 */
class SystemNotificationSubscribeHandler(private val app: PeripheralApp) {

    suspend fun invoke(collector: FlowCollector<Any?>, intent: UserIntent) {
        // Throws ClassCastException when given any other intent, so callers must filter first.
        intent as PeripheralContractor.Intent.SubscribeSystemNotification
        collector.emitAll(app.notificationReceiver.subscribe())
    }
}
