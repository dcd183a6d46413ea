package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$WarrantyHeaderCardKt` {
    /**
     * Renders the header with no icon, and with both the active status and the shield icon shown.
     */
    val `lambda-1`: @Composable () -> Unit = {
        WarrantyHeaderCard(title = "Vehicle Warranty", iconRes = null, showActiveStatus = true, showShieldIcon = true)
    }
}
