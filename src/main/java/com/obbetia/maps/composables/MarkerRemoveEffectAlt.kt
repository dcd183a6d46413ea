/*
 * Has the same behavior as MarkerRemoveEffect: when the effect is disposed, it launches
 * removeMarker for the stored options on the map's coroutine scope.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult
import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions
import kotlinx.coroutines.launch

internal class MarkerRemoveEffectAlt(
    private val googleMap: AtherMap,
    private val markerOptions: AtherMarkerOptions
): DisposableEffectResult {
    override fun dispose() {
        // The launch uses Dispatchers.main, and dispose returns without waiting for the removal.
        googleMap.coroutineScope.launch(
            Dispatchers.main,
        ) {
            googleMap.removeMarker(markerOptions)
        }
    }

}
