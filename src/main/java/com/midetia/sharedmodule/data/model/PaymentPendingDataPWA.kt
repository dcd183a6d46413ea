/*
 * Maps a payment-pending JSON payload by key through Gson; properties are nullable because an
 * explicit JSON null overrides the defaults.
 */
package com.midetia.sharedmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep these values.
 */
data class PaymentPendingDataPWA(

    @SerializedName("is_payment_pending")
    val isPaymentPending: Boolean? = false,

    @SerializedName("session_uuid")
    val sessionUUID: String? = "",

    @SerializedName("currency")
    val currency: String? = "",

    @SerializedName("amount")
    val amount: String? = "",

    @SerializedName("message")
    val message: String? = "",

    @SerializedName("screen")
    val screen: String? = "",

    @SerializedName("paymentOrderID")
    val paymentOrderID: String? = "",

    @SerializedName("podType")
    val podType: String? = ""
)
