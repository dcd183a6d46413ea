/*
 * Immutable holder for one pending payment. Every field but podType is nullable, and each defaults
 * to an empty string, false or null.
 */
package com.obbetia.lev.payment.ui.model

import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse

class PaymentPendingModelClass (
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
