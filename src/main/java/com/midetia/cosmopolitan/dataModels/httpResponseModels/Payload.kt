/*
 * Wraps a response payload holding one charging window.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Having no default, charging_window is required under default Json settings, though null is
 * accepted.
 */
@Serializable
data class Payload(
    @SerialName("charging_window") val chargingWindow: ChargingWindow?,
)
