package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

/**
 * Reply to a verified OTP sent to the signed-in user's number; contact_no is the number now
 * verified.
 */
@Serializable
data class VerifyOTPWithTokenResponse(
    val status: String? = "",
    val message: String? = "",
    val contact_no: String? = ""
)
