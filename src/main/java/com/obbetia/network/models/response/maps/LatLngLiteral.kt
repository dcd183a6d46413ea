/*
 * Holds a latitude and longitude pair, either of which may be missing.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.Serializable

/**
 * Both defaults are null, so absent keys decode to null.
 */
@Serializable
data class LatLngLiteral(
    var lat: Double? = null,
    var lng: Double? = null
)
