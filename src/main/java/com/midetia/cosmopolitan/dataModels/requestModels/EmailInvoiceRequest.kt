/*
 * Request body holding a session ID under the JSON key session_id, which decodes to an empty
 * string when absent.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailInvoiceRequest(
    @SerialName("session_id")
    val sessionID: String? = "",
)
