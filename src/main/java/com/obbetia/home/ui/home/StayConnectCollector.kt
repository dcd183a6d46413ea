package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.UserSession

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the selected scooter has the stay-connect feature enabled.
internal class StayConnectCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<UserSession> {
    /**
     * Emits false when no scooter is selected, when features are missing, or when the value is
     * anything other than 1.
     */
    override suspend fun emit(value: UserSession) =
        downstream.emit(value.selectedScooter?.features?.atherStayConnect == 1)
}
