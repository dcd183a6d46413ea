/*
 * Serializable response holding an optional timestamp and distance; either key missing from the
 * payload decodes to its null default.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AggregatedData(
    @SerialName("timestamp")
    val timestamp: Long? = null,

    @SerialName("distance")
    val distance: Double? = null
)
