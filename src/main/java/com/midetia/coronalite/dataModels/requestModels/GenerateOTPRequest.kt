/*
 * Serializable body with one contact number string; its default lets decoding succeed when that
 * key is missing.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class GenerateOTPRequest(
    val contact_no: String = "",
)
