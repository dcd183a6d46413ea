package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The session part of one session-history entry; times are UTC "yyyy-MM-dd'T'HH:mm:ss.000'Z'".
 */
@Serializable
data class SessionHistorySesion(
    val id: Int? = 0,
    @SerialName("started_at")
    val startTime: String? = null,
    @SerialName("ended_at")
    val endTime: String? = null,
    @SerialName("estimated_amount")
    val estimatedAmount: Double? = 0.0,
    @SerialName("minutes_charged")
    val minutesCharged: Int? = 0,
    @SerialName("charging_stopped_reason")
    val chargingStoppedReason: String? = ""
)
