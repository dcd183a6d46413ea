/*
 * When the Compose effect ends, clears the held polyline from the map held in thisPolyline; a null
 * drawPolyline means nothing to clear.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherPolyline

internal class PolylineDisposeEffect(
    private val drawPolyline: AtherPolyline?,
    private val thisPolyline: AtherMap
): DisposableEffectResult{
    override fun dispose() {
        drawPolyline?.let {
            thisPolyline.clearPolyline(drawPolyline)
        }
    }

}
