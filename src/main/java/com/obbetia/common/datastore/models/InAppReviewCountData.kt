/*
 * Serializable record of app-open day count, an open timestamp, per-feature click counts and
 * whether the review popup was shown.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that lacks a field yields zero or false instead
 * of failing.
 */
@Serializable
data class InAppReviewCountData(
    val appOpenDayCount: Int = 0,
    val appOpenedTimeStamp: Long = 0L,
    val sendToScooterClickCount: Int = 0,
    val rideStatsClickCount: Int = 0,
    val shareRideStatsClickCount: Int = 0,
    val findMyScooterClickCount: Int = 0,
    val hasReviewPopupShown: Boolean = false
)
