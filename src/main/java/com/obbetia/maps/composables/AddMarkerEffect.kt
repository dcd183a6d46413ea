/*
 * Forwards one marker's options to the map's addMarker and returns that call's result.
 */
package com.obbetia.maps.composables

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions

internal suspend fun AddMarkerEffect(
    googleMap: AtherMap,
    markerOptions: AtherMarkerOptions,
) = googleMap.addMarker(markerOptions)
