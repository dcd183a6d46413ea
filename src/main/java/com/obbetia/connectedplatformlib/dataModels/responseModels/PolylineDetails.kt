/*
 * Deserializes a polyline string, a list of integer speeds and a sampling value, each defaulting
 * to null when missing.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key sampling_in_km maps to samplingInKM; the other keys match their property names.
 */
@Serializable
data class PolylineDetails(
        @SerialName("sampling_in_km")
        val samplingInKM: Double? = null,
        val speed: List<Int>? = null,
        val polyline: String? = null
)
