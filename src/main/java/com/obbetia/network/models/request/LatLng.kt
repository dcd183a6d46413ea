/*
 * Holds a latitude and longitude pair as doubles, serializable via kotlinx.serialization.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.Serializable

@Serializable
data class LatLng(
    val latitude: Double,
    val longitude: Double
)
