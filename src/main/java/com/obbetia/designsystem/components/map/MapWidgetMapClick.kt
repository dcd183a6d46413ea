/*
 * A map click listener that ignores the tapped LatLng and runs the stored callback.
 */
package com.obbetia.designsystem.components.map

import com.google.android.gms.maps.model.LatLng

internal class MapWidgetMapClick(
    private val onMapClick: () -> Unit
) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        this.onMapClick.invoke()
    }
}
