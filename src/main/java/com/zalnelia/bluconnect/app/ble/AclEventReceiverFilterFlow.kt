/*
 * Wraps a user-intent flow so that collecting it collects the upstream through an
 * AclEventReceiverFilter, which yields only SubscribeAclEventReceiver intents.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AclEventReceiverFilterFlow(
    private val upstream: Flow<UserIntent>
) : Flow<BleAppContractor.Intent.SubscribeAclEventReceiver> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.Intent.SubscribeAclEventReceiver>) {
        // Each collect call collects the upstream again, through a new filter wrapped around the
        // given collector.
        upstream.collect(AclEventReceiverFilter<UserIntent>(collector))
    }
}
