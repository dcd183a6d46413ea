/*
 * Pairs a Google Maps Marker with a point status and a mutable selection flag that also takes part
 * in data class equality.
 */
package com.midetia.sharedmodule.data.model

import com.midetia.cosmopolitan.gridcore.PointStatus
import com.google.android.gms.maps.model.Marker

data class ChangeMakerColorData(
    val arePointsAvailable: PointStatus,
    val marker: Marker,
    var selected: Boolean = false
)
