package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for an OTP on a contact number.
 */
@Serializable
data class GenerateOTPRequest(
    @SerialName("contact_no")
    val contactNo: String
)
