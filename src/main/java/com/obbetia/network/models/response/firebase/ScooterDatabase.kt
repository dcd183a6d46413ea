/*
 * Pairs a scooter ID, read from the JSON key "scooter", with its database URL; absent fields stay
 * empty.
 */
package com.obbetia.network.models.response.firebase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScooterDatabase(
    @SerialName("scooter")
    var scooterId: String = "",
    var databaseUrl: String = "",
)
