/*
 * Serializable login OTP request where email and contact_no default to empty strings, but
 * country_code has no default and must always be given.
 */
package com.midetia.coronalite.dataModels.requestModels

import com.midetia.coronalite.constants.CountryCode
import kotlinx.serialization.Serializable

@Serializable
data class LoginOTPRequest(
    val email: String = "",
    val contact_no: String = "",
    val country_code: CountryCode
)
