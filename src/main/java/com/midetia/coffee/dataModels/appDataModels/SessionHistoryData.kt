/*
 * Carries one session's history record, including its vehicle and location details, as an
 * immutable value that kotlinx.serialization can encode and decode.
 */
package com.midetia.coffee.dataModels.appDataModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates missing keys, and the date-times stay
 * unparsed strings.
 */
@Serializable
data class SessionHistoryData(
    val sessionID: Int = 0,
    val sessionStartDateTime: String = "",
    val sessionEndDateTime: String = "",
    val sessionAmount: Double = 0.0,
    val sessionBillDesc: String = "",
    val sessionDuration: Int = 0,
    val sessionStatus: String = "",
    val vehicleID: Int = 0,
    val locationName: String = "",
    val locationAddress: String = "",
)
