package com.midetia.cosmopolitan.dataModels.appDataModels

/**
 * One payment order covering all pending sessions; orderID is the payment gateway's order id.
 */
data class GenerateBulkOrderData(
    val currency: String = "",
    val totalAmount: String = "",
    val orderID: String = "",
    val paymentStatus: String = ""
)
