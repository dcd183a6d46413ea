/*
 * Decodes a logout reply; the JSON key "error" fills message, and absent keys become empty
 * strings.
 */
package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutResponse(
    @SerialName("error")
    val message: String? = "",
    val status: String? = ""
)
