/*
 * Serializable request carrying client credentials and an access code, with properties mapped to
 * snake_case serialized names through SerialName.
 */
package com.obbetia.network.models.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlexaRequest(
    @SerialName("client_id")
    val clientId: String,
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("amazon_access_code")
    val amazonAccessCode: String
)
