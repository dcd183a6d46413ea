package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.runtime.Composable
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.models.EBW
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyDetails
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyType

internal object `ComposableSingletons$WarrantyCardKt` {
    /**
     * Fixed sample card: a battery warranty with EBW active and no days-left count, so
     * WarrantyCard must accept that null.
     */
    val `lambda-1`: @Composable () -> Unit = {
        WarrantyCard(
            warrantyData = WarrantyDetails(title = R.string.battery_warranty, icon = R.drawable.ic_warranty_shield, type = WarrantyType.BATTERY, ebwData = EBW(hasEBW = true, daysLeftToPurchase = null)),
            shape = AtherRadius.medium)
    }
}
