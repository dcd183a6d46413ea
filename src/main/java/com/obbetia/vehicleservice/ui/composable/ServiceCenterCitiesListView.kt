package com.obbetia.vehicleservice.ui.composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density

// Scrolls the list to the first city whose name starts with the letter under the drag position.
private suspend fun scrollToFirstLetter(
    density: Density,
    relativeDragYOffset: Float?,
    mapOfFirstLetterIndex: MutableMap<Char?, Int>,
    lazyListState: LazyListState
) {
    // Converts the alphabet row height to pixels so the drag offset can be divided into letter
    // slots.
    val dp: Float = with(density) { alphabetItemSize.toPx() }
    // A null drag offset gives a null key, which finds no entry, so nothing scrolls.
    val indexOfCharBasedOnYPosition = relativeDragYOffset?.let { getIndexOfCharBasedOnYPosition(it, dp) }
    val intOrNull = mapOfFirstLetterIndex.get(indexOfCharBasedOnYPosition)
    if (intOrNull != null) {
        lazyListState.scrollToItem(intOrNull)
    }
}
