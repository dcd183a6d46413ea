package com.obbetia.maps.models

import kotlinx.serialization.Serializable

/**
 * Text search answer of the Places web service; property names double as JSON keys.
 */
@Serializable
data class PlaceSearchResponse(
    val results: List<PlaceSearchResult> = emptyList(),
    val status: String = "",
) {
    @Serializable
    data class PlaceSearchResult(
        val place_id: String = "",
        val name: String = "",
        val formatted_address: String = "",
        val geometry: PlaceGeometry? = null,
        val types: List<String> = emptyList(),
    )

    @Serializable
    data class PlaceGeometry(val location: Location)
}
