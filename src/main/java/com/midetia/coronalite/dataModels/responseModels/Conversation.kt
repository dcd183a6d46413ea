/*
 * Holds one conversation message decoded from JSON by kotlinx.serialization, with @SerialName
 * mapping the snake_case keys onto camelCase properties.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so a key missing from the JSON takes its default:
 * an empty string, zero or false for scalar values, and null for the lists.
 */
@Serializable
data class Conversation(
    val body: String? = "",
    @SerialName("body_text")
    val bodyText: String? = "",
    val id: Long? = 0,
    val incoming: Boolean? = false,
    @SerialName("private")
    val `private`: Boolean? = false,
    @SerialName("user_id")
    val userId: Long? = 0,
    @SerialName("support_email")
    val supportEmail: String? = "",
    val source: Long? = 0,
    val category: Long? = 0,
    @SerialName("to_emails")
    val toEmails: List<String>? = null,
    @SerialName("from_email")
    val fromEmail: String? = "",
    @SerialName("cc_emails")
    val ccEmails: List<String>? = null,
    @SerialName("bcc_emails")
    val bccEmails: List<String>? = null,
    @SerialName("created_at")
    val createdAt: String? = "",
    @SerialName("updated_at")
    val updatedAt: String? = "",
    val attachments: List<AttachmentData>? = null,
    @SerialName("auto_response")
    val autoResponse: Boolean? = false,
    @SerialName("ticket_id")
    val ticketId: Long? = 0,
)
