/*
 * A marker callback that sets the given marker's rotation to the Float held in the second slot of
 * userLocation.
 */
package com.obbetia.designsystem.components.map

import com.obbetia.maps.models.AtherMarker
import com.google.android.gms.maps.model.LatLng

internal class MapWidgetUserRotation(
    private val userLocation: Pair<LatLng, Float>
) : Function1<AtherMarker, Unit> {
    override fun invoke(marker: AtherMarker) {
        marker.setRotation(userLocation.second)
    }
}
