/*
 * Holds a charging session decoded from JSON; every field is nullable and defaulted, so absent
 * keys still decode.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only three keys are renamed; minutesPending, status and uuid match JSON by property name.
 */
@Serializable
data class InterruptedChargingSession(
    @SerialName("ather_vehicle_id")
    val atherVehicleId:String?="",
    @SerialName("charging_stopped_reason")
    val chargingStoppedReason:String?="",
    val minutesPending:Int?=0,
    val status:String?="",
    val uuid:String?="",
    @SerialName("vehicle_id")
    val vehicleId:Int?=0
)
