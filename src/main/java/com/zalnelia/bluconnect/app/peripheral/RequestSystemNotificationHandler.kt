package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.app.UserIntent
import com.zalnelia.bluconnect.common.usecase.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Class that handles [PeripheralContractor.Intent.RequestSystemNotification]
 *
 * Registers the notification receiver and forwards everything it reports.
 */
class RequestSystemNotificationHandler(
    private val app: PeripheralApp
)
{
    suspend operator fun invoke(collector: FlowCollector<Result<*>>, intent: UserIntent)
    {
        // The cast throws ClassCastException for any other intent, so the caller must pass only
        // intents that were filtered by RequestSystemNotificationFilterFlow.
        intent as PeripheralContractor.Intent.RequestSystemNotification
        // Suspends until the receiver's flow completes, forwarding every Result it reports in
        // order before invoke returns.
        collector.emitAll(app.notificationReceiver.registerReceiver())
    }
}
