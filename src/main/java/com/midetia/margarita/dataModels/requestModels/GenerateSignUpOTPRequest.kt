/*
 * Sign-up OTP request payload for kotlinx.serialization; contactNo and fcmToken are written under
 * the snake_case keys given by @SerialName, and the other fields under their own names.
 */
package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenerateSignUpOTPRequest(
    val method: String,
    val email: String,
    val password: String,
    val username: String,
    @SerialName("contact_no")
    val contactNo: String,
    @SerialName("grid_fcm_token")
    val fcmToken: String
)
