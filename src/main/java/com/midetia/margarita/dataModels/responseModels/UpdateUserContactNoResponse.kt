/*
 * Decoded reply to a contact-number update, with keys matching the property names and absent
 * fields defaulting to empty strings.
 */
package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserContactNoResponse(
    val message: String? = "",
    val status :String? = "",
    val token: String? = "",
)
