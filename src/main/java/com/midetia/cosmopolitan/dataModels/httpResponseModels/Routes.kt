/*
 * Decodes a route's "legs" JSON array; the list and each of its entries may be null.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Routes(
    @SerialName("legs")
    val legsList: List<DistanceList?>? = null
)
