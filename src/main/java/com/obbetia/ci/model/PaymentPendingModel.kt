/*
 * Holds the details of a payment as read-only properties. Every parameter has a default, so
 * callers set only what they need; podType alone cannot be null.
 */
package com.obbetia.ci.model

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

class PaymentPendingModel(
    val amount: String? = "",
    val currency: String? = "",
    val sessionUUID: String? = "",
    val message: String? = "",
    val isPaymentPending: Boolean? = false,
    val paymentOrderID: String? = "",
    val getWalletPointsResponse: GetWalletPointsResponse? = null,
    val sessionUUIDList: List<String>? = null,
    val podType: String = ""
)
