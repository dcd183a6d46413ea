/*
 * Holds the decoded JSON reply about a pending grid payment: a pending flag, session identifiers,
 * order details, a message and optional wallet points.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field is nullable with a default, so a missing key takes its default while an explicit JSON
 * null still decodes to null.
 */
@Serializable
data class PendingGridPaymentResponse(
    @SerialName("is_payment_pending")
    val isPaymentPending: Boolean? = false,
    @SerialName("session_uuid")
    val sessionUUID: String? = "",
    @SerialName("session_uuid_list")
    val sessionUUIDList: List<String>? = listOf(),
    @SerialName("payment_order_id")
    val paymentOrderID: String? = "",
    @SerialName("currency")
    val currency: String? = "",
    @SerialName("amount")
    val amount: String? = "",
    @SerialName("message")
    val message: String? = "",
    @SerialName("points")
    val points: GetWalletPointsResponse?=null,
)
