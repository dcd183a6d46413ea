/*
 * Decodes a user entry with an id and a vehicle id from JSON.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take the default 0.
 */
@Serializable
data class SessionHistoryUser(
    val id: Int? = 0,
    @SerialName("vehicle_id")
    val vehicleID: Int? = 0,
)
