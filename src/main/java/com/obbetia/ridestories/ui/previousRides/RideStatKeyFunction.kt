/*
 * Adapts a key lambda over index and item into an index-only function by looking the item up in
 * items.
 */
package com.obbetia.ridestories.ui.previousRides

import com.obbetia.ridestories.ui.model.RideData
import kotlin.Pair

class RideStatKeyFunction(
    private val key: (Int, Pair<String, List<RideData>>) -> Any,
    private val items: List<Pair<String, List<RideData>>>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(index, item)
    }
}
