/*
 * Models an ongoing charging session decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto camelCase properties.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty strings or zero, while explicit JSON nulls stay null.
 */
@Serializable
data class OngoingChargingSession(
    @SerialName("ather_vehicle_id") val atherVehicleId: String? = "",
    @SerialName("charging_stopped_reason") val chargingStoppedReason: String? = "",
    val minutesPending: Int? = 0,
    val status: String? = "",
    val uuid: String? = "",
    @SerialName("vehicle_id") val vehicleId: Int? = 0
)
