/*
 * Registers map click, marker click and camera idle callbacks on the AtherMap, and only once the
 * map reports it is initialized; while ride stats load, only the map click listener is set.
 */
package com.obbetia.maps.composables

import androidx.compose.runtime.State

import com.obbetia.maps.AtherMap
import com.obbetia.maps.models.AtherMarkerOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Set the map listeners *
 */
fun setMapListeners(
    atherMap: AtherMap,
    loadRideStats: Boolean,
    onMarkerClick: ((AtherMarkerOptions) -> Unit)?,
    onCameraIdle: (LatLng, Double, LatLngBounds) -> Unit,
    mapInitialized: State<Boolean>,
    onMapClick: (LatLng) -> Unit
){
    // Nothing is registered before initialization, so the caller has to call again once the flag
    // turns true.
    if (mapInitialized.value){
        atherMap.setOnMapClickListener { latLng ->
            onMapClick.invoke(latLng)
            true
        }
        if (!loadRideStats){
            // When onMarkerClick is null, no marker listener is set.
            onMarkerClick?.let {
                atherMap.setOnMarkerClickListener { atherMarker ->
                    true.also{onMarkerClick.invoke(atherMarker)}
                }
            }
            atherMap.onCameraIdle({ latLng, area, bounds ->
                // Positions the map cannot report yet are skipped.
                if (latLng != null && bounds != null) onCameraIdle(latLng, area, bounds)
            }, false)
        }
    }

}
