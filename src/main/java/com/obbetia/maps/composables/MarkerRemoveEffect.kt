/*
 * Removes a marker from the map when a Compose disposable effect ends, using the options captured
 * at construction to name that marker.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult
import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions
import kotlinx.coroutines.launch

internal class MarkerRemoveEffect(
    private val googleMap: AtherMap,
    private val markerOptions: AtherMarkerOptions
): DisposableEffectResult {
    override fun dispose() {
        // dispose cannot suspend, so removeMarker runs in a launched coroutine, and dispose
        // returns before the removal finishes.
        googleMap.coroutineScope.launch(
            Dispatchers.main,
        ) {
            googleMap.removeMarker(markerOptions)
        }
    }

}
