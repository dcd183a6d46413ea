/*
 * Serializable pair of policy and agreement links; any key absent from decoded input falls back to
 * an empty string.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class TermsConditionsUrl(
    val privacyPolicyUrl: String = "",
    val userAgreementUrl: String = "",
)
