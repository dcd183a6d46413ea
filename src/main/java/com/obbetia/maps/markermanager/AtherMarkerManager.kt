/*
 * Declares the marker operations a map implementation exposes: setup, scooter icon changes, adding
 * and removing markers, clearing, cluster rendering, selection reset and click callbacks. Adding
 * and removing suspend. A single add may return null, and a batch add returns a list.
 */
package com.obbetia.maps.markermanager

import com.obbetia.maps.models.AtherMarker
import com.obbetia.maps.models.AtherMarkerOptions
import com.google.android.gms.maps.model.LatLng

interface AtherMarkerManager {
    fun initialize()
    fun onScooterIconChanged(scooterMarkerIconResId: Int)
    suspend fun addMarker(atherMarkerOptions: AtherMarkerOptions) : AtherMarker?
    suspend fun addMarker(latLng: LatLng, markerResId: Int, markerName: String, zIndex: Float) : AtherMarker?
    suspend fun addMarkers(markers: List<AtherMarkerOptions>) : List<AtherMarker>
    suspend fun removeMarker(marker: AtherMarkerOptions)
    fun clearCustomMarkers()
    fun clearAllMarkers()
    fun resetMarkerSelection()
    fun renderAsCluster(shouldRenderAsCluster: Boolean)
    fun setOnMarkerClickListener(listener: (AtherMarkerOptions) -> Boolean)
    fun setOnMapClickListener(listener: (LatLng) -> Boolean)
}
