package com.obbetia.maps.composables

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions

/** Add the marker to the map */
suspend fun addMarker(
    atherMap: AtherMap,
    tempMarker: AtherMarkerOptions,
) {
    // Suspend wrapper with no logic of its own; it simply delegates to atherMap.addMarker.
    atherMap.addMarker(tempMarker)
}
