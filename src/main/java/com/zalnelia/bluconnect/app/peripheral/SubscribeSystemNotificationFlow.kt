/*
 * Adapts an upstream flow of notification Results into a flow of partial states. Each collect call
 * wraps the caller's collector in a new SubscribeSystemNotificationCollector, so the mapping and
 * its side effects run lazily, once per collection.
 */
package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.utils.BluStatusBarNotification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeSystemNotificationFlow(
    private val upstream: Flow<Result<BluStatusBarNotification>>,
    private val app: PeripheralApp
) : Flow<PeripheralContractor.PartialState> {

    override suspend fun collect(collector: FlowCollector<PeripheralContractor.PartialState>) {
        upstream.collect(
            collector = SubscribeSystemNotificationCollector(
                collector = collector,
                app = app
            )
        )
    }
}
