/*
 * Serializable request body for adding a user's custom vehicle.
 */
package com.midetia.coffee.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userID is written and read under the JSON key user_id.
 */
@Serializable
data class AddCustomVehicleRequest(
    val name: String? = "",
    val category: String? = "",
    val comment: String? = "",
    @SerialName("user_id")
    val userID: Int = 0
)
