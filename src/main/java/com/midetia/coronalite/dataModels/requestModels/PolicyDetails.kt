/*
 * Serializable wrapper for one signup consent, defaulted when input omits it.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class PolicyDetails(
    val signupConsent: SignupConsent = SignupConsent(),
)
