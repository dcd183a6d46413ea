/*
 * Serializable latitude/longitude pair that converts to and from the Maps LatLng type.
 */
package com.obbetia.common.datastore.models

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.Serializable

@Serializable
data class LatLngLiteral(val lat: Double, val lon: Double) {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    /**
     * Creates a new LatLng on each call.
     */
    fun toLatLng() = LatLng(lat, lon)
}
