/*
 * Passes on only those user intents that are SubscribeAclEventReceiver to a downstream collector
 * typed for that intent, and drops every other intent.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.FlowCollector

class AclEventReceiverFilter<T>(
    private val collector: FlowCollector<BleAppContractor.Intent.SubscribeAclEventReceiver>
) : FlowCollector<UserIntent> {

    override suspend fun emit(value: UserIntent) {
        // The smart cast lets a matching intent go straight to the typed collector.
        if (value is BleAppContractor.Intent.SubscribeAclEventReceiver) {
            collector.emit(value)
        }
    }
}
