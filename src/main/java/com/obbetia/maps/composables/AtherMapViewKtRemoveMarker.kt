package com.obbetia.maps.composables

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions

/** Remove the marker from the map */
suspend fun removeMarker(
    atherMap: AtherMap,
    tempMarker: AtherMarkerOptions,
) {
    // Suspend wrapper with no logic of its own; it simply delegates to atherMap.removeMarker.
    atherMap.removeMarker(tempMarker)
}
