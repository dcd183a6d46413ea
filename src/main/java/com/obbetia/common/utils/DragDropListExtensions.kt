package com.obbetia.common.utils

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

// Maps an absolute item index to its entry among the currently visible items
fun LazyListState.getVisibleItemInfoFor(absolute: Int): LazyListItemInfo? {
    // Throws when nothing is visible, because first() needs at least one item.
    return this.layoutInfo.visibleItemsInfo.getOrNull(absolute - this.layoutInfo.visibleItemsInfo.first().index)
}

val LazyListItemInfo.offsetEnd: Int
    get() = this.offset + this.size

fun <T> MutableList<T>.move(from: Int, to: Int) {
    if (from == to) {
        return
    }
    // Out-of-range indices leave the list unchanged instead of throwing.
    if (from in this.indices && to in this.indices) {
        val element = this.removeAt(from)
        // Inserting at to after removal places the element at index to in the final list.
        this.add(to, element)
    }
}
