/*
 * Decodes one geocoded waypoint with kotlinx.serialization, mapping snake_case JSON keys to
 * properties; any absent key leaves its field null.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeocodedWaypoint(
    @SerialName("geocoder_status")
    var geocoderStatus: String? = null,
    @SerialName("place_id")
    var placeId: String? = null,
    var types: List<String>? = null
)
