package com.obbetia.designsystem.components.utils

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DelegateRect(
    val left: Dp = 0.dp,
    val top: Dp = 0.dp,
    val right: Dp = 0.dp,
    val bottom: Dp = 0.dp,
) {
    // Vertical applies to top and bottom, horizontal to left and right
    constructor(vertical: Dp = 0.dp, horizontal: Dp = 0.dp) : this(horizontal, vertical, horizontal, vertical)

    /**
     * Calling DelegateRect() with no arguments is ambiguous between the secondary constructors, so
     * Zero is built through the primary one.
     */
    constructor(all: Dp = 0.dp) : this(all, all, all, all)

    companion object {
        val Zero = DelegateRect()
    }
}
