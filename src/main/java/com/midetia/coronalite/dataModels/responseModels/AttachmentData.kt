package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file attached to a ticket or conversation.
 */
@Serializable
data class AttachmentData(
    val id: Long? = 0,
    val name: String? = "",
    @SerialName("content_type")
    val contentType: String? = "",
    val size: Long? = 0,
    @SerialName("attachment_url")
    val attachmentUrl: String? = ""
)
