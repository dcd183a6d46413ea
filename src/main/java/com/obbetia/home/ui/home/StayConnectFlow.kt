/*
 * Turns a UserSession flow into a Boolean flow: each collection wraps the collector in
 * StayConnectCollector, which emits whether atherStayConnect equals 1.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.UserSession

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class StayConnectFlow(
    private val upstream: Flow<UserSession>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(StayConnectCollector(collector))
}
