package com.obbetia.vehicleservice.ui.composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obbetia.common.datastore.models.Data

class ListItemContent(
    private val items: List<*>,
    private val startIndexes: List<Int>,
    private val lazyListState: LazyListState,
    private val commonModifier: Modifier,
    private val listItemClicked: (Any?) -> Unit
) {
    @Composable
    fun Content(index: Int) {
        // Every element of items must be a Data or this cast throws.
        val data = this.items.get(index) as Data
        // True for a row that starts a letter group and is not the first visible row.
        val isGroupStart = this.startIndexes.contains(index) && this.lazyListState.firstVisibleItemIndex != index
        NameItem(data, isGroupStart, this.commonModifier, this.listItemClicked)
    }
}
