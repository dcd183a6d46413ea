/*
 * Serializable request body carrying one email field, empty by default.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class GeneratePostOrderOTPRequest(
    val email: String = ""
)
