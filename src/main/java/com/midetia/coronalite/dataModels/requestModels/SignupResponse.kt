/*
 * Serializable holder for one url string; input lacking the field decodes to the declared default
 * instead of failing.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class SignupResponse(
    val url: String = ""
)
