/*
 * Sorts WriteCharPayload items by currentTime, largest first, because compare passes p2 before p1
 * to compareValues.
 */
package com.obbetia.appbrewery.blueberry.client

import com.obbetia.appbrewery.blueberry.data.WriteCharPayload

class CurrentTimeDescending<T> : Comparator<WriteCharPayload> {
    override fun compare(p1: WriteCharPayload, p2: WriteCharPayload): Int {
        return compareValues(p2.currentTime, p1.currentTime)
    }
}
