package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$WarrantyHeaderCardKt` {
    /**
     * Renders the header with no icon, and with both isChemistryBlade and isPro set.
     */
    val `lambda-1`: @Composable () -> Unit = {
        WarrantyHeaderCard(title = "Vehicle Warranty", icon = null, isChemistryBlade = true, isPro = true)
    }
}
