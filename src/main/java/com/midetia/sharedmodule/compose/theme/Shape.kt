/*
 * Sets Material shapes with 2dp small, 4dp medium and square large corners, plus a sheet shape
 * that rounds only its top corners by 8dp.
 */
package com.midetia.sharedmodule.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(2.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

val bottomSheetShape = RoundedCornerShape(
    topStart = 8.dp,
    topEnd = 8.dp
)
