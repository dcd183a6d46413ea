package com.obbetia.designsystem.components.utils

import androidx.compose.foundation.lazy.LazyListState

/**
 * Checks if the last visible item of the lazy list ends within the viewport.
 */
fun LazyListState.isScrolledToTheEnd(): Boolean {
    // An empty visible list counts as scrolled to the end.
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return true
    // Offsets share the viewport's coordinates, e.g. offset 900 + size 100 against end 1000 is at
    // the end.
    return lastItem.offset + lastItem.size <= layoutInfo.viewportEndOffset
}
