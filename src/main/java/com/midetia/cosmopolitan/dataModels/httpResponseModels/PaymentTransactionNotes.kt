/*
 * Holds a payment's source and sessionId JSON fields as nullable strings, each defaulting to empty
 * when its key is absent.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentTransactionNotes(
    val source: String? = "",
    @SerialName("sessionId")
    val sessionID: String? = ""
)
