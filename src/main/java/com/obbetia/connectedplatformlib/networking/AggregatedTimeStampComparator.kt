/*
 * Orders Aggregated items by the natural order of their timeStamp, so sorting with this comparator
 * puts smaller timeStamp values first.
 */
package com.obbetia.connectedplatformlib.networking

import com.obbetia.connectedplatformlib.dataModels.models.Aggregated
import kotlin.comparisons.compareValues

class AggregatedTimeStampComparator : Comparator<Aggregated> {
    override fun compare(first: Aggregated, second: Aggregated): Int {
        return compareValues(first.timeStamp, second.timeStamp)
    }
}
