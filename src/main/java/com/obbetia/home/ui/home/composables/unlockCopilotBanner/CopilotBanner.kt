/*
 * Holds a banner's title text alongside the drawable resource ID of its image.
 */
package com.obbetia.home.ui.home.composables.unlockCopilotBanner

import androidx.annotation.DrawableRes

data class CopilotBanner(val title: String, @DrawableRes val imageBanner: Int)
