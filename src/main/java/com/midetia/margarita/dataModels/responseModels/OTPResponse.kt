/*
 * Holds a decoded OTP reply, mapping snake_case JSON keys onto Kotlin properties.
 */
package com.midetia.margarita.dataModels.responseModels

import com.midetia.margarita.constants.OTP_EXPIRY_TIME
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, so a reply without expires_in uses OTP_EXPIRY_TIME.
 */
@Serializable
data class OTPResponse(
    @SerialName("status") val status: String = "",
    @SerialName("user_id") val userID: Int = 0,
    @SerialName("contact_no") val contactNo: String = "",
    @SerialName("expires_in") val expiresIn: Int = OTP_EXPIRY_TIME,
)
