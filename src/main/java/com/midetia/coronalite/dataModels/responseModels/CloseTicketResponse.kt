/*
 * Serializable reply whose status and message decode as empty strings when missing, yet accept
 * explicit nulls.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class CloseTicketResponse(
    val status: String? = "",
    val message: String? = ""
)
