/*
 * Builds three brushes from palette colors for the lifetime card's border, its body and its header
 * background.
 */
package com.midetia.sharedmodule.compose.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush

val LifetimeCardBorderColor = Brush.horizontalGradient(listOf(DarkCharcoal, LuxuryBlack))

val LifetimeCardBackground = Brush.linearGradient(
    0f to LightGray,
    500f to LightBlack,
    start = Offset.Zero,
    end = Offset.Infinite
)

/**
 * Infinite coordinates resolve to the drawing bounds, so this runs from the top-right corner to
 * the bottom-left.
 */
val LifetimeHeaderCardBackground = Brush.linearGradient(
    listOf(LuxuryBlack, LightGray),
    start = Offset(Float.POSITIVE_INFINITY, 0f),
    end = Offset(0f, Float.POSITIVE_INFINITY),
)
