/*
 * Login request body that kotlinx.serialization encodes, with the device token written under the
 * key fcm_token.
 */
package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val method:String,
    val email: String,
    val password: String,
    @SerialName("fcm_token")
    val fcmToken:String
)
