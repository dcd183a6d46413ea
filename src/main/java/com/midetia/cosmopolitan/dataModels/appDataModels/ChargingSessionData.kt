package com.midetia.cosmopolitan.dataModels.appDataModels

import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import kotlinx.serialization.Serializable

/**
 * Serializable model of one charging session. Every field has a default, so an empty
 * instance stands for "no session yet"; isCumulativeFlowEnabled is nullable and becomes false when
 * absent.
 */
@Serializable
data class ChargingSessionData(
    val isCumulativeFlowEnabled: Boolean? = false,
    val id: Int = 0,
    val uuid: String = "",
    val startedAt: String = "",
    val endedAt: String = "",
    val status: String = "",
    val minutesCharged: Int = 0,
    val isChargingStopped: Boolean = false,
    val chargingStoppedReason: String = "",
    val minutesRemaining: Int = 0,
    val powerConsumed: String = "",
    val orderID: String = "",
    val grossAmount: String = "",
    val taxAmount: String = "",
    val totalAmount: String = "",
    val taxPercentage: String = "",
    val energyConsumed: String = "",
    val energyBaseFareText: String = "",
    val currency: String = "",
    val isPayable: Boolean = false,
    val isError: Boolean = false,
    val errorDetails: ErrorDetails = ErrorDetails(),
    val amountIncurred: String = ""
)
