/*
 * Holds one charging session's record as returned over HTTP, decoded from JSON with
 * kotlinx.serialization into a single immutable data class. Snake_case JSON keys map to camelCase
 * properties through SerialName, while unannotated properties such as createdAt and uuid use their
 * own names as keys.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so an absent key decodes to the default ("", 0,
 * 0.0, false, or null for kwh) while an explicit JSON null yields null; readers must handle both.
 * kwh and amountIncurred arrive as strings, unlike the numeric powerConsumedWattMinutes.
 */
@Serializable
data class SessionDetails(
    val createdAt: String?="",
    val updatedAt: String?="",
    val id: Int?= 0,
    val uuid: String?="",
    val request: String?="",
    val status: String?="",
    @SerialName("tariff_type")
    val tariffType: String?="",
    @SerialName("minutes_to_charge")
    val minutesToCharge: Int? = 0,
    @SerialName("power_consumed_watt_minutes")
    val powerConsumedWattMinutes: Double? = 0.0,
    @SerialName("started_at")
    val startedAt: String?="",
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
    val user: Int? = 0,
    @SerialName("is_user_deleted")
    val isUserDeleted: Boolean? = false,
    @SerialName("connectivity_type")
    val connectivityType: String? = "",
    @SerialName("vendor_location_uuid")
    val vendorLocationUUID: String? = "",
    val kwh: String?=null,
    @SerialName("meter_id")
    val meterID: String? = "",
    @SerialName("ather_vehicle_id")
    val atherVehicleID: String? = "",
    val pod: Int? = 0,
    @SerialName("vehicle_id")
    val vehicleID: Int? = 0,
    val location: Int? = 0,
    @SerialName("vendor_id")
    val vendorID: Int? = 0,
    @SerialName("tariff_id")
    val tarrifID: Int? = 0,
    @SerialName("minutes_remaining")
    val minutesRemaining: Int? = 0,
    @SerialName("pod_type")
    val podType: String? = "",
    @SerialName("amount_incurred")
    val amountIncurred: String? = ""
)
