/*
 * Models one charging-session record, including its stop status and reason, for
 * kotlinx.serialization decoding, mapping snake_case keys to camelCase properties and nesting
 * payment data in PaymentDetails.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QRStopChargeResponse(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val id: Int? = 0,
    val uuid: String? = "",
    val request: String? = "",
    val status: String? = "",
    @SerialName("tariff_type")
    val tariffType: String? = "",
    @SerialName("minutes_to_charge")
    val minutesToCharge: Int? = 0,
    @SerialName("power_consumed_watt_minutes")
    val powerConsumedWattMinutes: Double? = 0.0,
    @SerialName("started_at")
    val startedAt: String? = "",
    @SerialName("ended_at")
    val endedAt: String? = "",
    @SerialName("minutes_charged")
    val minutesCharged: Int? = 0,
    @SerialName("status_last_published")
    val statusLastPublished: String? = "",
    @SerialName("is_charging_stopped")
    val isChargingStopped: Boolean? = false,
    @SerialName("charging_stopped_reason")
    val chargingStoppedReason: String? = "",
    @SerialName("paymenttxn_id")
    val paymentTxnID: Int? = 0,
    val user: Int? = 0,
    @SerialName("vehicle_id")
    val vehicleID: Int? = 0,
    val location: Int? = 0,
    val kwh: String? = "",
    @SerialName("meter_id")
    val meterID: String? = "",
    @SerialName("connectivity_type")
    val connectivityType: String? = "",
    val pod: Int? = 0,
    @SerialName("tariff_id")
    val tarrifID: Int? = 0,
    @SerialName("vendor_id")
    val vendorID: Int? = 0,
    @SerialName("payment_details")
    val paymentDetails: PaymentDetails? = null
)
