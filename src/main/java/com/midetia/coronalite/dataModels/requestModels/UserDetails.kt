package com.midetia.coronalite.dataModels.requestModels

import com.midetia.coronalite.constants.CountryCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user as returned by OTP verification.
 */
@Serializable
data class UserDetails(
    val id: Int = 0,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    val email: String? = null,
    @SerialName("contact_no")
    val contactNo: String? = null,
    @SerialName("country_code")
    val countryCode: CountryCode = CountryCode.IN,
    @SerialName("is_contact_no_verified")
    val isContactNoVerified: Boolean = false,
    @SerialName("is_email_verified")
    val isEmailVerified: Boolean = false
)
