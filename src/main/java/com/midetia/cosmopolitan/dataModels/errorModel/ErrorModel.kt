/*
 * Carries a decoded error reply that may also hold a charging session.
 */
package com.midetia.cosmopolitan.dataModels.errorModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys keep their defaults: empty text, null session.
 */
@Serializable
data class ErrorModel(
    val status:String? ="",
    val error:String? ="",
    val message:String? ="",
    @SerialName("charging_session")
    val chargingSession: ChargingSession? = null
)
