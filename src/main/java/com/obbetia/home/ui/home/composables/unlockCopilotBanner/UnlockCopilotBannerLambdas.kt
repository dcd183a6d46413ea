/*
 * Stores a composable lambda that renders UnlockCopilotBanner with all default arguments.
 */
package com.obbetia.home.ui.home.composables.unlockCopilotBanner

import androidx.compose.runtime.Composable

object UnlockCopilotBannerLambdas {

    internal val defaultBanner: @Composable () -> Unit = {
        UnlockCopilotBanner()
    }
}
