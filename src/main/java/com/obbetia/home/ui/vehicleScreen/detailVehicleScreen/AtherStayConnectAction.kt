/*
 * Switches call rejection on or off. It first writes callRejectEnabled into the view model state,
 * then sends the same flag to BLEAppManager.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

import com.obbetia.base.BLEAppManager

internal class AtherStayConnectAction(private val model: VehicleScreenViewModel) {
    suspend operator fun invoke(enable: Boolean) {
        model.setState { copy(callRejectEnabled = enable) }
        BLEAppManager.setCallRejectEnableFeature(enable)
    }
}
