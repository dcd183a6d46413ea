package com.obbetia.designsystem.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Shared gradient [Brush] definitions used across the designsystem and
 * feature modules.
 */
object Gradients {

    /** Diagonal background for chips. */
    val chipGradient = Brush.linearGradient(
        colors = listOf(
            Color(0xFF191919),
            Color(0xFF191919),
            Color(0xFF2E3132)
        ),
        start = Offset(89f, 100f),
        end = Offset(95f, 0f)
    )

    /** Border gradient for chips. */
    val chipBorderGradient = Brush.linearGradient(
        colors = listOf(
            Color(0xFF4D4D4D),
            Color(0xFF1C1C1C)
        )
    )

    /** Vertical gradient used for the halo. */
    val haloGradient = Brush.verticalGradient(
        colors = listOf(
            Color.White,
            Color.White,
            Color(0xFFD4FFD4)
        )
    )
}
