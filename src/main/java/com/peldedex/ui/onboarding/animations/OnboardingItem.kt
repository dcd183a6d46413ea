package com.peldedex.ui.onboarding.animations

import androidx.compose.ui.graphics.Color

import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * primaryText and secondaryText default to 0, so an item built without them carries 0 as both ids.
 */
data class OnboardingItem(
    val backgroundColor: Color = AtherColorTokens.Surface.Default.primaryDark,
    val primaryText: Int = 0,
    val secondaryText: Int = 0,
    val lottieResId: Int,
    val primaryTextColor: Color,
)
