package com.midetia.cosmopolitan.dataModels.httpResponseModels

import com.midetia.cosmopolitan.gridcore.models.LocationsV2Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment part of a session: the order, its line items (energy, time, taxes) and totals.
 */
@Serializable
data class PaymentDetails(
    @SerialName("order_id")
    val orderID: String? = "",
    @SerialName("is_payable")
    val isPayable: Boolean? = false,
    @SerialName("total_amount")
    val totalAmount: String? = "",
    val currency: String? = "",
    @SerialName("payment_line_items")
    val paymentLineItems: List<LocationsV2Item.TariffDetails.PaymentLineItem>? = null,
    @SerialName("transaction_date_time")
    val transactionDateTime: String? = "",
    @SerialName("transaction_id")
    val transactionID: String? = "",
    @SerialName("payment_status")
    val paymentStatus: String? = "",
    @SerialName("payment_method_text")
    val paymentMethodText: String? = "",
    @SerialName("email_invoice_enabled")
    val emailInvoiceEnabled: Boolean? = false
)
