/*
 * Maps one pending-payment vehicle from JSON, renaming the keys id, type, uuid and name to the
 * fields below.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take these defaults rather than null.
 */
@Serializable
data class PendingPaymentVehicleDetails(
    @SerialName("id")
    val vehicleID: Int? = 0,
    @SerialName("type")
    val vehicleType: String? = "",
    @SerialName("uuid")
    val vehicleUUID: String? = "",
    @SerialName("name")
    val vehicleName: String? = ""
)
