/*
 * Deserializes a response whose "getVehicles" list fills vehiclesList; a missing key leaves it
 * null.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleListModelsResponse(
    @SerialName("getVehicles")
    val vehiclesList: List<ModelsList>? = null,
)
