/*
 * Serializes a contact number and an integer OTP to JSON, writing contactNo under the key
 * contact_no.
 */
package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyOTPRequest(
    @SerialName("contact_no")
    val contactNo: String,
    val otp: Int
)
