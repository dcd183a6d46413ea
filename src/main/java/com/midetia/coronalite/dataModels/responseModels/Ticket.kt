/*
 * Describes one ticket record, decoded by kotlinx.serialization from JSON whose snake_case keys
 * map onto camelCase properties.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key falls back to an empty string or zero, while an explicit JSON null stays null.
 */
@Serializable
data class Ticket(
    @SerialName("createdAt")
    val createdAt : String? = "",
    @SerialName("id")
    val id : Long? = 0,
    @SerialName("ticket_id")
    val ticketId : Long? = 0,
    @SerialName("ticket_subject")
    val ticketSubject : String? = "",
    @SerialName("ticket_status")
    val ticketStatus : String? = ""
)
