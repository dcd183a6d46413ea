/*
 * Returns null as the content type for every index, after reading the item at that index, so an
 * out-of-range index throws.
 */
package com.obbetia.ci.ui.knowMoreView.composables

class CityListDropdownContentType(private val items: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
