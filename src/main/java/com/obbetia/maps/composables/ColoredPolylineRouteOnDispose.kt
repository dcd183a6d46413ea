/*
 * A disposal result that removes each polyline in the captured list from the map through
 * clearPolyline when the effect leaves composition.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherPolyline

class ColoredPolylineRouteOnDispose(
    private val list: List<AtherPolyline>,
    private val atherMap: AtherMap
) : DisposableEffectResult {
    override fun dispose() {
        for (atherPolyline in list) {
            atherMap.clearPolyline(atherPolyline)
        }
    }
}
