/*
 * Converts offsets between dp and pixels using the density's scale factor, rounding only in the
 * dp-to-pixel direction.
 */
package com.obbetia.designsystem.components.utils

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * At density 2.5, 3.3dp becomes 8.25 and rounds to 8px.
 */
fun DpOffset.toIntOffset(density: Density): IntOffset = IntOffset(
    (this.x.value * density.density).roundToInt(),
    (this.y.value * density.density).roundToInt()
)

fun IntOffset.toDpOffset(density: Density): DpOffset = DpOffset(
    (this.x / density.density).dp,
    (this.y / density.density).dp
)
