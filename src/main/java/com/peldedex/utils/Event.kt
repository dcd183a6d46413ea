/*
 * Names two analytics event keys for sharing a location.
 */
package com.peldedex.utils

object Event {
    const val LOCATION_SHARED_THROUGH_MAPS = "location_shared_through_maps"
    const val LOCATION_SHARED_THROUGH_OTHERS = "location_shared_through_others"
}
