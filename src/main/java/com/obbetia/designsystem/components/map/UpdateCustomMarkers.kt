/*
 * Clears the map's custom markers. For each stop with a non-blank tag, it stores that tag's entry
 * from TripMarkerGenerator's charger or normal table in the shared bitmap map.
 */
package com.obbetia.designsystem.components.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripInfoForRide
import com.obbetia.designsystem.components.utils.TripMarkerGenerator
import com.obbetia.maps.AtherMap

internal fun updateCustomMarkers(
    stopsList: List<TripInfoForRide>?,
    atherMap: AtherMap,
    customMarkerBitmaps: SnapshotStateMap<String, String?>,
    showLoadCustomMarkers: MutableState<Boolean>
) {
    // A null list returns before clearCustomMarkers, so the markers already on the map stay.
    val stops = stopsList ?: return
    val taggedStops = stops.filter { !it.tag.isNullOrBlank() }
    atherMap.clearCustomMarkers()
    for (stop in taggedStops) {
        val tagId = stop.tag.toString()
        // If the chosen table has no entry for the tag, null is stored under that key, and the key
        // still counts toward the flag below.
        customMarkerBitmaps[tagId] = if (stop.isCharger) TripMarkerGenerator.chargerMarkers[tagId] else TripMarkerGenerator.normalMarkers[tagId]
    }
    showLoadCustomMarkers.value = customMarkerBitmaps.isNotEmpty()
}
