package com.obbetia.ridestories.ui.monthlyHighlights

import androidx.compose.ui.graphics.Color

/**
 * highlightProgress (the current step) is read against stepCount.
 */
data class ProgressIndicatorOptions(
    val stepCount: Int,
    val animationDurationInMillis: Int,
    val progressColor: Color,
    val animationColor: Color,
    val highlightProgress: Int,
)
