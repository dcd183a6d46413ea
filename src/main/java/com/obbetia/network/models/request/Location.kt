/*
 * Wraps a LatLng so it serializes nested under a latLng property.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latLng: LatLng
)
