package com.obbetia.ridestories.ui.previousRides

import com.obbetia.ridestories.ui.model.RideData
import kotlin.Pair

class RideStatTypeFunction(
    private val items: List<Pair<String, List<RideData>>>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index even though the result is discarded.
        items[index]
        // Ride stat items carry no content type.
        return null
    }
}
