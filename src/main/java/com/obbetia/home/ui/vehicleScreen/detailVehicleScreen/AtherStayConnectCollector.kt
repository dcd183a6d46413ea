/*
 * Turns each UserSession into a Boolean that is true only when the selected scooter's
 * atherStayConnect equals 1. A missing scooter or missing features yields false.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.flow.FlowCollector

internal class AtherStayConnectCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<UserSession> {
    override suspend fun emit(value: UserSession) {
        collector.emit(value.selectedScooter?.features?.atherStayConnect == 1)
    }
}
