/*
 * Adds a list of marker options through one addMarkers call and returns its result.
 */
package com.obbetia.maps.composables

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions

internal suspend fun AddMarkers(
    googleMap: AtherMap,
    list: List<AtherMarkerOptions>,
) = googleMap.addMarkers(list)
