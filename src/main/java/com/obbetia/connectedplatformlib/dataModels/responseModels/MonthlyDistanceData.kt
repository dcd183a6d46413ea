/*
 * Serializable monthly distance: meters as a number, plus a mutable, nullable kilometer display
 * string.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyDistanceData(
    val distanceInMeter: Double = 0.0,
    var distanceInKM: String? = "0  km"
)
