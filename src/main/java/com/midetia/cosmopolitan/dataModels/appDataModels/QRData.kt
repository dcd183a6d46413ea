package com.midetia.cosmopolitan.dataModels.appDataModels

import com.midetia.cosmopolitan.gridcore.PodType
import com.midetia.cosmopolitan.gridcore.PointStatus

/**
 * Immutable holder of one scanned location's pod and payment state. All fields are non-null; an empty
 * instance (no scan yet) holds empty strings and zeroes. Equality compares every
 * field.
 */
data class QRData(
    val locationName: String = "",
    val locationAddress: String = "",
    val locationUUID: String = "",
    val dbUUID: String = "",
    val podUUID: String = "",
    val podGeneration: String = "",
    val podStatus: String = "",
    val podStatusMsg: PointStatus = PointStatus.AVAILABLE,
    val podStatusCode: Int = 0,
    val podType: PodType = PodType.PUBLIC,
    val isPayable: Boolean = false,
    val tariffAmount: String = "",
    val tariffUnit: String = "",
    val energyBasedFareText: String = "",
    val isPaymentPending: Boolean = false,
    val paymentMessage: String = "",
    val pendingAmount: String = "",
    val sessionUUID: String = "",
    val isUserAllowedToCharge: Boolean = false,
    val errorTitle: String = "",
    val errorMessage: String = "",
    val errorCode: String = ""
)
