/*
 * Holds a serializable box given by two corner points; the "northeast" key decodes into
 * latLngLiteral.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON missing either corner still decodes.
 */
@Serializable
data class Bounds(
    @SerialName("northeast")
    var latLngLiteral: LatLngLiteral? = null,
    var southwest: LatLngLiteral? = null
)
