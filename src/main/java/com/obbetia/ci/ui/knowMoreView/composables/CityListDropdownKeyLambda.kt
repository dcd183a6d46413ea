/*
 * Turns a key function of index and item into one of index alone by looking up items[index].
 */
package com.obbetia.ci.ui.knowMoreView.composables

class CityListDropdownKeyLambda(val key: (Int, Any) -> Any?, val items: List<Any>) :
    Function1<Int, Any?> {
    override fun invoke(index: Int) = key(index, items.get(index))
}
