/*
 * Models a warranty lookup response decoded by kotlinx.serialization, pairing vehicle, battery and
 * charger warranty sections with status, error code and message, where every property defaults to
 * null so missing keys still decode.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys such as user_id onto camelCase properties, while vin, status and
 * message match their keys unchanged.
 */
@Serializable
data class WarrantyDetailsResponse(
    val vin: String? = null,
    @SerialName(value = "user_id")
    val userId: Long? = null,
    @SerialName(value = "vehicle_warranty")
    val vehicleWarranty: VehicleWarrantyDetails? = null,
    @SerialName(value = "battery_warranty")
    val batteryWarranty: BatteryWarrantyDetails? = null,
    @SerialName(value = "charger_warranty")
    val chargerWarranty: ChargerWarrantyDetails? = null,
    val status: String? = null,
    @SerialName(value = "error_code")
    val errorCode: Int? = null,
    val message: String? = null,
)
