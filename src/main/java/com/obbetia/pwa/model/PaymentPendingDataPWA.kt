/*
 * Models a pending-payment payload for kotlinx.serialization; two fields map snake_case JSON keys,
 * and the rest use their property names as keys.
 */
package com.obbetia.pwa.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take these defaults; status alone defaults to null.
 */
@Serializable
data class PaymentPendingDataPWA(
    @SerialName("is_payment_pending")
    val isPaymentPending: Boolean? = false,

    @SerialName("session_uuid")
    val sessionUUID: String? = "",

    val currency: String? = "",

    val amount: String? = "",

    val message: String? = "",

    val screen: String? = "",

    val paymentOrderID: String? = "",

    val podType: String? = "",

    val status: Boolean? = null,
)
