/*
 * Ride stats settings held as a serializable value whose every field has a default.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults.
 */
@Serializable
data class RideStatsConfig(
    val monthlyHighlightVisibleDate: Int = 5,
    val polylineSpeedAndColor: List<ColorBucket>? = null,
    val efficiencyLottieAnimationShown: Int = 0
)
