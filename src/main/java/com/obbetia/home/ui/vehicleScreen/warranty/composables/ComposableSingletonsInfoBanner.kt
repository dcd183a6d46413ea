/*
 * Holds one fixed composable lambda that renders InfoBanner with empty banner text.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal object `ComposableSingletons$InfoBannerKt` {
    /**
     * Kept as an object val, so this lambda is created once and shared.
     */
    val `lambda-1`: @Composable () -> Unit = {
        InfoBanner(bannerText = AnnotatedString(""))
    }
}
