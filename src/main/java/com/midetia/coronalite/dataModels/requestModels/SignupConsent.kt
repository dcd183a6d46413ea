/*
 * Serializable signup consent flags; both are nullable and default to true.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class SignupConsent(
    val termsPolicy: Boolean? = true,
    val privacyPolicy: Boolean? = true
)
