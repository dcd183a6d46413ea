package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Server reply to a bulk order request; every field is optional.
 */
@Serializable
data class GenerateBulkOrderResponse(
    val currency: String? = "",
    @SerialName("total_amount")
    val totalAmount: String? = "",
    @SerialName("pg_order_id")
    val pgOrderID: String? = "",
    @SerialName("payment_status")
    val paymentStatus: String? = ""
)
