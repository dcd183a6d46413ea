package com.midetia.scooternavigation.ui.search

import com.obbetia.maps.models.AtherMapDirections

import kotlin.Pair

/**
 * The type parameter T is never used; only the directions in the first element of each pair affect
 * the ordering.
 */
class DirectionsDistanceComparator<T> : java.util.Comparator<Pair<AtherMapDirections, *>> {

    /**
     * It orders [ c1 ] and [ c2 ] by the distance in meters of their
     * directions.
     */
    override fun compare(c1: Pair<AtherMapDirections, *>, c2: Pair<AtherMapDirections, *>): Int {
        // Orders by ascending meters, for example 300 before 1200, so sorting puts the nearest
        // item first.
        return compareValues(c1.first.distanceInMeters, c2.first.distanceInMeters)
    }
}
