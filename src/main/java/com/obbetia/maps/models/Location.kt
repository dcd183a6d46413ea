/*
 * A latitude/longitude pair; decoding fails if either field is missing.
 */
package com.obbetia.maps.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val lat: Double,
    val lng: Double
)
