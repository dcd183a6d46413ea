/*
 * Orders pairs of directions and any payload by the directions' distance in meters, so shorter
 * routes sort first; the payload is ignored.
 */
package com.midetia.scooternavigation.ui.tripplanner

import com.obbetia.maps.models.AtherMapDirections
import kotlin.comparisons.compareValues

private class DistanceComparator<T> : Comparator<Pair<AtherMapDirections, T>> {
    override fun compare(
        a: Pair<AtherMapDirections, T>,
        b: Pair<AtherMapDirections, T>
    ): Int {
        return compareValues(a.first.distanceInMeters, b.first.distanceInMeters)
    }
}
