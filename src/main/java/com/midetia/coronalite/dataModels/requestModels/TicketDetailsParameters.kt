/*
 * Serializable group of four strings with no defaults, so decoding input that lacks any one of
 * them fails.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailsParameters(
    val userId: String,
    val ticketId: String,
    val page: String,
    val private: String
)
