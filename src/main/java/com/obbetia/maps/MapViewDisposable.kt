/*
 * Compose effect result that stops and destroys the map view, then detaches the lifecycle observer
 * when disposed.
 */
package com.obbetia.maps

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evtetro.sdk.maps.MapView

internal class MapViewDisposable(
    private val scope: DisposableEffectScope,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
    private val mapView: MapView
) : DisposableEffectResult {

    override fun dispose() {
        // Wrapped so an exception from onStop or onDestroy still lets the observer be removed.
        runCatching {
            mapView.onStop()
            mapView.onDestroy()
        }
        lifecycle.removeObserver(observer)
    }

}
