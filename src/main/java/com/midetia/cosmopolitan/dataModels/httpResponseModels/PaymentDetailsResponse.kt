package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payment record of one charging session with its vehicle, session and location.
 */
@Serializable
data class PaymentDetailsResponse(
    @SerialName("vehicle_details")
    val vehicleDetails: PendingPaymentVehicleDetails? = null,
    @SerialName("session_details")
    val sessionDetails: PendingPaymentSessionDetails? = null,
    @SerialName("location_details")
    val locationDetails: PendingPaymentLocationDetails? = null,
    @SerialName("payment_details")
    val paymentDetails: PaymentDetails? = null
)
