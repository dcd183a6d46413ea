/*
 * Carries the email or contact number, the entered code and the login mode for verifying a
 * one-time code.
 */
package com.midetia.coronalite.dataModels.requestModels

import com.midetia.coronalite.constants.CountryCode
import kotlinx.serialization.Serializable

/**
 * Only country_code lacks a default, so every instance and decoded payload must supply it.
 */
@Serializable
data class VerifyOTPRequest(
    val email: String = "",
    val contact_no: String = "",
    val userOtp: String = "",
    val is_mobile_login: Boolean= true,
    val country_code: CountryCode
)
