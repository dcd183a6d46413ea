package com.obbetia.maps.models

import com.obbetia.maps.utils.toAtherMarkerOptions
import com.obbetia.maps.utils.toMMILatLng
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.evtetro.sdk.plugin.annotation.Symbol

data class AtherMarker(
    val googleMarker: Marker? = null,
    val evtetroSymbol: Symbol? = null
) {

    // Convenience secondary constructors
    constructor(googleMarker: Marker) : this(googleMarker = googleMarker, evtetroSymbol = null)
    constructor(evtetroSymbol: Symbol) : this(googleMarker = null, evtetroSymbol = evtetroSymbol)

    /**
     * Only the backing marker that is present is updated. The anchor is set to the centre so the
     * icon spins around its own middle and does not drift.
     */
    fun setRotation(bearing: Float) {
        googleMarker?.let {
            it.rotation = bearing
            it.setAnchor(0.5f, 0.5f)
        }
        evtetroSymbol?.let {
            it.iconRotate = bearing
            it.iconAnchor = "center"
        }
    }

    fun setPosition(latLng: LatLng) {
        googleMarker?.position = latLng
        evtetroSymbol?.position = latLng.toMMILatLng()
    }

    /**
     * The Google marker is used first. The Evtetro symbol is tried only when the Google marker is
     * missing or has no options. Returns null when neither gives a result.
     */
    suspend fun toAtherMarkerOptions(): AtherMarkerOptions? {
        // Try GoogleMarker first
        googleMarker?.toAtherMarkerOptions()?.let { return it }

        // Otherwise, try EvtetroSymbol
        return evtetroSymbol?.toAtherMarkerOptions()
    }

}
