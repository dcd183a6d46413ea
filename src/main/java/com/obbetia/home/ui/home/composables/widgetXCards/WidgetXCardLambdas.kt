/*
 * Stores a composable lambda that renders WidgetXCard in the NORMAL_CHARGING state, with default
 * scooter and config objects and fixed charging data.
 */
package com.obbetia.home.ui.home.composables.widgetXCards

import androidx.compose.runtime.Composable
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.home.model.ChargingState
import com.obbetia.home.model.WidgetXState
import com.obbetia.home.ui.home.HomeContract

object WidgetXCardLambdas {

    internal val normalChargingCard: @Composable () -> Unit = {
        WidgetXCard(
            widgetXState = WidgetXState.NORMAL_CHARGING,
            scooterConfigData = HomeContract.ScooterConfigData(),
            scooter = Scooter(),
            chargingData = HomeContract.ChargingData(
                chargingState = ChargingState.CHARGING,
                isChargingCompleted = false,
                isChargingStopped = false,
                isLowBattery = false,
                chargeSOC = 100,
                timeToCharge = ""
            )
        ) {
        }
    }
}
