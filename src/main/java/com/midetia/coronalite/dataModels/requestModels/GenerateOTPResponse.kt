/*
 * Serializable reply with status, message and a Long expires_in; every field has a default, so any
 * missing key still decodes.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class GenerateOTPResponse(
    val status: String = "",
    val message: String = "",
    val expires_in: Long = 0L,
)
