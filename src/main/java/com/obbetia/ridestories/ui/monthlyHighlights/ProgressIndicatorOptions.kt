package com.obbetia.ridestories.ui.monthlyHighlights

import androidx.compose.ui.graphics.Color

/**
 * currentStep is read against stepCount.
 */
data class ProgressIndicatorOptions(
    val stepCount: Int,
    val stepDuration: Int,
    val unSelectedColor: Color,
    val selectedColor: Color,
    val currentStep: Int,
)
