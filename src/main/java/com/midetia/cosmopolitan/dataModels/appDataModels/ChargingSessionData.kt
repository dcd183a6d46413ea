package com.midetia.cosmopolitan.dataModels.appDataModels

import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import kotlinx.serialization.Serializable

/**
 * Serializable model of one charging session. Every field except isCumulativeFlowEnabled has no
 * default, so decoding fails when any of them is missing; isCumulativeFlowEnabled is nullable and
 * becomes false when absent.
 */
@Serializable
data class ChargingSessionData(
    val isCumulativeFlowEnabled: Boolean? = false,
    val id: Int,
    val uuid: String,
    val startedAt: String,
    val endedAt: String,
    val status: String,
    val minutesCharged: Int,
    val isChargingStopped: Boolean,
    val chargingStoppedReason: String,
    val minutesRemaining: Int,
    val powerConsumed: String,
    val orderID: String,
    val grossAmount: String,
    val taxAmount: String,
    val totalAmount: String,
    val taxPercentage: String,
    val energyConsumed: String,
    val energyBaseFareText: String,
    val currency: String,
    val isPayable: Boolean,
    val isError: Boolean,
    val errorDetails: ErrorDetails,
    val amountIncurred: String
)
