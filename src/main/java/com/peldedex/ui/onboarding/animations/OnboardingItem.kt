package com.peldedex.ui.onboarding.animations

import androidx.compose.ui.graphics.Color

import com.obbetia.designsystem.theme.AtherColorTokens

/**
 * title and description default to 0, so an item built without them carries 0 as both ids.
 */
data class OnboardingItem(
    val backgroundColor: Color = AtherColorTokens.Surface.Default.primaryDark,
    val title: Int = 0,
    val description: Int = 0,
    val lottieFile: Int,
    val descriptionTextColor: Color,
)
