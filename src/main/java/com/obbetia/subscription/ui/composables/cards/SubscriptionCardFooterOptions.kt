/*
 * Holds the styling values for the subscription card footer, with defaults taken from the design
 * system's spacing, colour and typography tokens.
 */
package com.obbetia.subscription.ui.composables.cards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Every field has a default, so SubscriptionCardFooterOptions() gives the standard look and copy
 * can change one value. iconDesc is read only when an icon is shown.
 */
data class SubscriptionCardFooterOptions(
    val bottomRoundedCornerRadius: Dp = AtherSpacing.small,
    val cardBackGroundColor: Color = AtherColorTokens.Surface.Default.primaryAccentLight,
    val iconDesc : String = "info icon",
    val iconColor: Color = AtherColorTokens.Icons.primaryOnLight,
    val titleStyle: TextStyle = AtherTypography.headline3Reg,
    val titleColor: Color = AtherColorTokens.Text.primaryOnLight,
)
