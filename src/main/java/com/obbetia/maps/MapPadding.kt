/*
 * Turns whole-number dp values into Compose PaddingValues for the map, using start as left and end
 * as right.
 */
package com.obbetia.maps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class MapPadding(
    private val start: Int = 0,
    private val top: Int = 0,
    private val end: Int = 0,
    private val bottom: Int = 0,
) : PaddingValues {
    /**
     * Yields start=horizontal, top=vertical, end=horizontal, bottom=vertical; for example,
     * vertical=8 and horizontal=16 gives 16dp sides and 8dp top and bottom.
     */
    constructor(vertical: Int = 0, horizontal: Int = 0) : this(horizontal, vertical, horizontal, vertical)
    constructor(all: Int = 0) : this(all, all, all, all)

    /**
     * layoutDirection is ignored, so in right-to-left layouts start still pads the left edge.
     */
    override fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp {
        return start.dp
    }

    override fun calculateTopPadding(): Dp {
        return top.dp
    }

    override fun calculateRightPadding(layoutDirection: LayoutDirection): Dp {
        return end.dp
    }

    override fun calculateBottomPadding(): Dp {
        return bottom.dp
    }

    override fun toString(): String {
        return "PaddingValues.Absolute(left=$start, top=$top, right=$end, bottom=$bottom)"
    }
}
