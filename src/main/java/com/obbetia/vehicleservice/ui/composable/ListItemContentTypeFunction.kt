package com.obbetia.vehicleservice.ui.composable

// Every item has the same (null) content type.
class ListItemContentTypeFunction(private val items: List<*>) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        // This read checks the index against the list and throws if it is out of range.
        this.items.get((index as Number).toInt())
        return null
    }
}
