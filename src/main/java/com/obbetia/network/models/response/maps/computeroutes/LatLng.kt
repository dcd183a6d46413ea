/*
 * Serializable coordinate pair with no defaults, so decoding fails unless both latitude and
 * longitude are present.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class LatLng(
    val latitude: Double,
    val longitude: Double
)
