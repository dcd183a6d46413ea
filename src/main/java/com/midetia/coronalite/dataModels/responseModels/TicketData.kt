package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields absent from the JSON take their defaults, so missing strings read as empty and ids as
 * zero, while an explicit JSON null stays null; attachments and conversations default to null, not
 * empty.
 */
@Serializable
data class TicketData(
    val createdAt: String? = "",
    val id: Long? = 0L,
    @SerialName("ticket_id")
    val ticketId: Long? = 0,
    @SerialName("ticket_subject")
    val ticketSubject: String? = "",
    @SerialName("ticket_url")
    val ticketUrl: String? = "",
    @SerialName("ticket_agent_name")
    val ticketAgentName: String? = "",
    @SerialName("ticket_status")
    val ticketStatus: String? = "",
    @SerialName("ticket_type")
    val ticketType: String? = "",
    @SerialName(value="description")
    val descriptionMsg: String? = "",
    @SerialName("description_text")
    val descriptionText: String? = "",
    val attachments: MutableList<AttachmentData>? = null,
    val conversations: MutableList<Conversation>? = null
)
