package com.midetia.coffee.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names one vehicle of the user, for mapping an admin vehicle or deleting a vehicle.
 */
@Serializable
data class VehiclesAPIRequest(
    @SerialName("vehicle_id")
    val vehicleID: Int = 0,
    @SerialName("user_id")
    val userID: Int = 0
)
