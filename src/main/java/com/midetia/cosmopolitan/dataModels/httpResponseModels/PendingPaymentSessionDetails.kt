/*
 * Holds one pending payment session decoded from JSON; absent keys fall back to empty strings or
 * zero, while explicit nulls stay null.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PendingPaymentSessionDetails(
    @SerialName("uuid")
    val sessionUUID: String? = "",
    @SerialName("duration")
    val duration: Int? = 0,
    @SerialName("kwh")
    val kwh: String? = "",
    @SerialName("started_at")
    val startedAt: String? = "",
    @SerialName("ended_at")
    val endedAt: String? = ""
)
