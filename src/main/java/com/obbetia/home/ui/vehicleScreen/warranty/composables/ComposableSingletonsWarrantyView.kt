package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract

internal object `ComposableSingletons$WarrantyViewKt` {
    /**
     * Renders WarrantyView from a State whose warrantyDetailsList is empty, so the view must handle
     * having no warranty entries.
     */
    val `lambda-1`: @Composable () -> Unit = {
        WarrantyView(state = WarrantyContract.State(warrantyDetailsList = emptyList(), infoBannerText = AnnotatedString("")))
    }
}
