/*
 * Gives every row a null content type, after reading the entry at that index.
 */
package com.obbetia.account.ui.account.composables

import com.obbetia.account.model.AtherOptions

internal class OptionContentTypeFunction(private val items: List<AtherOptions>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
