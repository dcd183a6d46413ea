package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.models.EBW
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyDetails
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyType

internal object `ComposableSingletons$WarrantyCardKt` {
    /**
     * Fixed sample card: a battery warranty with EBW active and not expired, no days-left count,
     * and battery health monitoring availability left null, so WarrantyCard must accept those
     * nulls.
     */
    val `lambda-1`: @Composable () -> Unit = {
        WarrantyCard(
            details = WarrantyDetails(label = R.string.battery_warranty, icon = R.drawable.ic_warranty_shield, warrantyType = WarrantyType.BATTERY, isBatteryHealthMonitoringAvailable = null, ebw = EBW(isEBWActive = true, ebwDaysLeft = null, isEBWExpired = false), batteryFaultPopUp = ""),
            cornerRadius = AtherRadius.medium)
    }
}
