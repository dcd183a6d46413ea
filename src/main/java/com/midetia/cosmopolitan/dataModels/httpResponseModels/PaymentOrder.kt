package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment order listed in the charging window.
 */
@Serializable
data class PaymentOrder(
    @SerialName("pg_order_id")
    val pgOrderID: String? = "",
    val amount: String? = "",
    val currency: String? = "",
    val status: String? = ""
)
