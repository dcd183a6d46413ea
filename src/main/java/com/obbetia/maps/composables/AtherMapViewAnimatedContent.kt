/*
 * Places an existing map View inside Compose through AndroidView, keeping all its inputs as fields
 * so the body can run later with an AnimatedVisibilityScope. The factory reuses the given mapView,
 * applies the layout params and, when the map is not yet initialized, launches loadMap on
 * atherMapScope, which sets onMapReadyState once the map is set up. On release, both state flags
 * drop back to false and the map is cleared.
 */
package com.obbetia.maps.composables

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView

import com.obbetia.maps.AtherMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

class AtherMapViewAnimatedContent(
    val mapView: View,
    val layoutParams: FrameLayout.LayoutParams,
    val isMapInitialized: State<Boolean>,
    val atherMapScope: CoroutineScope,
    val atherMap: AtherMap,
    val darkMode: Boolean,
    val loadRideStats: Boolean,
    val onMapReadyState: MutableState<Boolean>,
    val loadMapState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Keyed on the values the factory reads, so recomposition keeps the same lambda until one
        // of them changes.
        val factory: (Context) -> View = remember(
            mapView,
            layoutParams,
            isMapInitialized,
            atherMapScope,
            atherMap,
            darkMode,
            loadRideStats
        ) {
            {context: Context ->
                mapView.apply {
                    this.layoutParams = this@AtherMapViewAnimatedContent.layoutParams
                    // The flag is read once, when the view is created; a map that is already
                    // initialized only gets its layout params and no new load.
                    if (!isMapInitialized.value){
                        Timber.d("Load Map Called")
                        atherMapScope.launch {
                            loadMap(
                                context = this@apply.context,
                                mapView = mapView,
                                atherMap = atherMap,
                                darkMode = darkMode,
                                loadRideStats = loadRideStats,
                                onMapReady = onMapReadyState
                            )
                        }
                    }
                }
            }
        }
        val onReset: (View) -> Unit = remember {
            { view: View ->
                Timber.d("On Reset")
            }
        }
        // Keyed only on atherMap; it runs when AndroidView releases the view, resetting both flags
        // and clearing the map so observers of those flags see the map as not ready.
        val onRelease: (View) -> Unit = remember(atherMap) {
            { view: View ->
                loadMapState.value = false
                onMapReadyState.value = false
                Timber.d("Clear Map Called")
                atherMap.clear()
                Timber.d("On Release")
            }
        }
        AndroidView(factory = factory, onReset = onReset, onRelease = onRelease)
    }
}
