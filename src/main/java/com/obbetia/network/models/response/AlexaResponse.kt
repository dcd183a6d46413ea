/*
 * Serializable model with two required strings, read from the JSON keys access_code and user_id.
 */
package com.obbetia.network.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlexaResponse(
    @SerialName("access_code")
    val accessCode: String,
    @SerialName("user_id")
    val userId: String
)
