/*
 * Removes a marker when a Compose disposable effect ends and logs the marker's icon as the removal
 * starts.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.DisposableEffectResult
import com.obbetia.common.utils.Dispatchers
import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MarkerRemoveLogEffect(
    private val googleMap: AtherMap,
    private val markerOptions: AtherMarkerOptions
) : DisposableEffectResult {
    override fun dispose() {
        // dispose cannot suspend, so logging and removal both run in a coroutine on the map's
        // scope.
        googleMap.coroutineScope.launch(Dispatchers.main) {
            // The log line is written inside the coroutine, so it appears after dispose has
            // returned and just before removeMarker.
            Timber.d("Remove Marker on Dispose ${markerOptions.icon}")
            googleMap.removeMarker(markerOptions)
        }
    }

}
