/*
 * Forwards every item of the notification receiver's unRegisterReceiver flow into the collector
 * when handling an UnSubscribeSystemNotification intent.
 */
package com.zalnelia.bluconnect.app.peripheral

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UnSubscribeSystemNotificationHandler constructor(private val app: PeripheralApp) {

    suspend operator fun invoke(collector: FlowCollector<Any>, intent: Any) {

        // The cast throws ClassCastException for any other intent type.
        val unSubscribeSystemNotification =
            intent as PeripheralContractor.Intent.UnSubscribeSystemNotification

        collector.emitAll(app.notificationReceiver.unRegisterReceiver())
    }
}
