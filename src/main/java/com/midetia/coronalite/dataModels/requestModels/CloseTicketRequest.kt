/*
 * Serializable request body holding one status string, which must always be supplied.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class CloseTicketRequest(
    val status: String,
)
