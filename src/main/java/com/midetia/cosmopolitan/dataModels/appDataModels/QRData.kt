package com.midetia.cosmopolitan.dataModels.appDataModels

import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.gridcore.PointStatus

/**
 * Immutable holder of one scanned location's pod and payment state. All fields are non-null, so a
 * producer must supply values such as empty strings when data is absent. Equality compares every
 * field.
 */
data class QRData(
    val locationName: String,
    val locationAddress: String,
    val locationUUID: String,
    val dbUUID: String,
    val podUUID: String,
    val podGeneration: String,
    val podStatus: String,
    val podStatusMsg: PointStatus,
    val podStatusCode: Int,
    val podType: PodType,
    val isPayable: Boolean,
    val tariffAmount: String,
    val tariffUnit: String,
    val energyBasedFareText: String,
    val isPaymentPending: Boolean,
    val paymentMessage: String,
    val pendingAmount: String,
    val sessionUUID: String,
    val isUserAllowedToCharge: Boolean,
    val errorTitle: String,
    val errorMessage: String,
    val errorCode: String
)
