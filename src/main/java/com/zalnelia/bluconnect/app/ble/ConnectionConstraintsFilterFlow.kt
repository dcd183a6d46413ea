/*
 * Exposes a user-intent flow as a flow of SubscribeForConnectionConstraints intents by collecting
 * the upstream through a ConnectionConstraintsFilter on each collect.
 */
package com.zalnelia.bluconnect.app.ble

import com.zalnelia.bluconnect.common.app.UserIntent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConnectionConstraintsFilterFlow(
    private val upstream: Flow<UserIntent>
) : Flow<BleAppContractor.Intent.SubscribeForConnectionConstraints> {

    override suspend fun collect(collector: FlowCollector<BleAppContractor.Intent.SubscribeForConnectionConstraints>) {
        // Filtering happens inline during upstream collection, so matching intents arrive in
        // upstream order.
        upstream.collect(ConnectionConstraintsFilter<UserIntent>(collector))
    }
}
