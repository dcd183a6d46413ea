/*
 * Holds one range's short label, optional value and display colour.
 */
package com.obbetia.ridestories.ui.model

import androidx.compose.ui.graphics.Color

data class ExpectedRangeData(
    val rangeShortName: String,
    val range: Int?,
    val rangeColor: Color
)
