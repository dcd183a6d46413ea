/*
 * Optional chip colors, where an omitted iconColor takes the given labelColor and an omitted
 * borderColor takes the given backgroundColor.
 */
package com.obbetia.designsystem.components.common

import androidx.compose.ui.graphics.Color

data class ChipColors(
    val backgroundColor: Color? = null,
    val labelColor: Color? = null,
    val iconColor: Color? = labelColor,
    val borderColor: Color? = backgroundColor
)
