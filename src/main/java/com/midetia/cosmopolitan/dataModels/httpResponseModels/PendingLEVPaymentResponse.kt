/*
 * Holds the decoded JSON reply that says whether a payment is pending, with its session, currency,
 * amount and message.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to false or an empty string, while an explicit JSON null stays null
 * because each field is nullable.
 */
@Serializable
data class PendingLEVPaymentResponse(
    @SerialName("is_payment_pending")
    val isPaymentPending: Boolean? = false,
    @SerialName("session_uuid")
    val sessionUUID: String? = "",
    val currency: String? = "",
    val amount: String? = "",
    val message: String? = ""
)
