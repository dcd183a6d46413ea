/*
 * Request body for a location search, serialized with kotlinx.serialization, carrying coordinates,
 * paging and filters, with several properties renamed to shorter or snake_case JSON keys through
 * SerialName.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so callers set only the filters they need: radius
 * falls back to 200, page to 1 and limit to 100.
 */
@Serializable
data class LocationsRequest(
    @SerialName("lat")
    val latitude: Double? = null,
    @SerialName("lng")
    val longitude: Double? = null,
    val radius: Int? = 200,
    val page: Int? = 1,
    val limit: Int? = 100,
    val type: String? = "",
    @SerialName("parking_type")
    val parkingType: String? = "",
    val city : String? = "",
    @SerialName("vehicle_type")
    val vehicleType: List<String>? = null,
    @SerialName("connector_type")
    val connectorType: List<String>? = emptyList(),
)
