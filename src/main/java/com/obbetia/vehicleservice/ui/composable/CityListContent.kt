/*
 * Packages addCityListItems as a one-argument function object, so a lazy list content block can be
 * stored and passed around as a value; each call forwards the captured fields unchanged.
 */
package com.obbetia.vehicleservice.ui.composable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier

class CityListContent(
    val items: List<*>,
    val startIndexes: List<Int>,
    val lazyListState: LazyListState,
    val commonModifier: Modifier,
    val listItemClicked: (Any?) -> Unit
) : (Any?) -> Any? {
    /**
     * The argument must be a LazyListScope; anything else fails the cast with ClassCastException.
     */
    override fun invoke(listScope: Any?): Any? {
        return addCityListItems(
            this.items,
            this.startIndexes,
            this.lazyListState,
            this.commonModifier,
            this.listItemClicked,
            listScope as LazyListScope
        )
    }
}
