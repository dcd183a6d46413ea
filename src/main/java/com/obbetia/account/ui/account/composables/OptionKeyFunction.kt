/*
 * Builds the lazy-list key for an index by passing the index and its entry to key.
 */
package com.obbetia.account.ui.account.composables

import com.obbetia.account.model.AtherOptions

internal class OptionKeyFunction(private val key: (Int, AtherOptions) -> Any, private val items: List<AtherOptions>) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
