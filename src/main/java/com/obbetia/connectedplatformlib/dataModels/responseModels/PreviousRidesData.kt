package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null when absent; "rides" keeps the JSON key order through LinkedHashMap,
 * so iteration follows the response, not sorted keys.
 */
@Serializable
data class PreviousRidesData (
    /**
     * previousRide is a **LinkedHashMap** keyed by a string; the **value** of this map is **List<TripsData>**,
     * i.e., a list of previous trips
     **/
    @SerialName("rides") val previousRide: LinkedHashMap<String, List<TripsData>>? = null,
    val page: TripsPageData? = null
)
