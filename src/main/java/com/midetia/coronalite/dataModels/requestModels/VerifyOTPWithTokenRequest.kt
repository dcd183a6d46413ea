/*
 * Serializable request body pairing a contact number with an OTP.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOTPWithTokenRequest(
    val contact_no: String = "",
    val otp: String = ""
)
