/*
 * Holds one ride's metrics, mostly preformatted strings, plus raw metres and three integer
 * percentages; every field defaults to null.
 */
package com.obbetia.ridestories.ui.model

data class RideMetricDetails(
    val duration: String? = null,
    val distance: String? = null,
    val distanceInMeter : Double? = null,
    val efficiency: String? = null,
    val topSpeed: String? = null,
    val averageSpeed: String? = null,

    val accelerationPct: Int? = null,
    val brakingPct: Int? = null,
    val coastingPct: Int? = null
)
