/*
 * Deserializes a response whose "getMakers" list fills makersList; a missing key leaves it null.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleListMakersResponse(
    @SerialName("getMakers")
    val makersList: List<MakersList>? = null,
)
