/*
 * Serializable signup request body. Every field except country_code has a default, so each caller
 * must supply country_code.
 */
package com.midetia.coronalite.dataModels.requestModels

import com.midetia.coronalite.constants.CountryCode
import kotlinx.serialization.Serializable

@Serializable
data class SignupRequest(
    val f_name: String = "",
    val l_name: String = "",
    val email: String = "",
    val contact_no : String = "" ,
    val details : PolicyDetails? = PolicyDetails(),
    val is_mobile_signup : Boolean? = true,
    val country_code : CountryCode
)
