/*
 * Makes a cold Boolean flow. Each collect collects the upstream UserSession flow through
 * AtherStayConnectCollector, giving one Boolean per session.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AtherStayConnectFlow(private val upstream: Flow<UserSession>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(AtherStayConnectCollector(collector))
}
