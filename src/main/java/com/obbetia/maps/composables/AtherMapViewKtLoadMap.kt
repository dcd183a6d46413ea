package com.obbetia.maps.composables

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState

import com.obbetia.maps.AtherMap

import timber.log.Timber

/** Initialize the map*/
suspend fun loadMap(
    context: Context?,
    mapView: View,
    atherMap: AtherMap,
    darkMode:Boolean,
    loadRideStats: Boolean,
    onMapReady: MutableState<Boolean>,
) {
    // Initialize only while the view has a context
    context?.let {
        // Initializing the mapView with darkMode and the ride stats flag
        atherMap.initializedMap(mapView, darkMode, loadRideStats)
        // Marking ready after initializedMap returns lets listeners be attached only to a set-up
        // map.
        onMapReady.value = true
        // A null context skips both the ready flag and this log.
        Timber.d("Initialize Map Called")
    }
}
