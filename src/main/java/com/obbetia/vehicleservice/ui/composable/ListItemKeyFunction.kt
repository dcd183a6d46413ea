package com.obbetia.vehicleservice.ui.composable

// Maps a list index to the key of the item at that index.
class ListItemKeyFunction(private val key: (Int, Any?) -> Any, private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(position: Any?): Any? {
        // The index must be within items or get throws IndexOutOfBoundsException.
        val index = (position as Number).toInt()
        return key(
            index,
            this.items.get(index)
        )
    }
}
