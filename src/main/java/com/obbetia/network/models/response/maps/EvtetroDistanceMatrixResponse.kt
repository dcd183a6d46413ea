/*
 * Serializable distance-matrix response in which defaults let missing JSON keys decode, and
 * results stays null when the response has none.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EvtetroDistanceMatrixResponse(
    @SerialName("Server")
    val server: String = "",
    val version: String = "",
    val responseCode: Int = 0,
    val results: Results? = null
) {
    @Serializable
    data class Results(
        val code: String = "",
        val distances: List<List<Double>> = emptyList(),
        val durations: List<List<Double>> = emptyList()
    )
}
