/*
 * Deserializes a charging-window reply and turns its nested flags into a banner state and a
 * remaining-minutes value; each result needs the window open and remote start displayed.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class ChargingWindowResponse(
    val code: Int? = 0,
    val message: String? = "",
    val payload: Payload? = null
)

private fun ChargingWindowResponse.showChargingBanner(): Boolean =
    payload?.chargingWindow?.isWindowOpen == true && payload?.chargingWindow?.displayRemoteStart == true

fun ChargingWindowResponse.allowRemoteStart(): Boolean =
    showChargingBanner() && payload?.chargingWindow?.allowRemoteStart == true

private fun ChargingWindowResponse.onGoingSession(): Boolean =
    showChargingBanner() && payload?.chargingWindow?.activeSessionExists == true

/**
 * Ongoing session is checked first, so a reply with both activeSessionExists and allowRemoteStart
 * true yields ONGOING rather than RESTART.
 */
fun ChargingWindowResponse.getChargingBannerState(): ChargingBannerState =
    if (onGoingSession())
        ChargingBannerState.ONGOING
    else if (allowRemoteStart())
        ChargingBannerState.RESTART
    else if (showChargingBanner())
        ChargingBannerState.INTERRUPTED
    else
        ChargingBannerState.NONE

/**
 * An ongoing session implies the banner shows, so both branches return minutesPending whenever the
 * banner shows, else null.
 */
fun ChargingWindowResponse.getMinutesRemaining(): Int? =
    if (onGoingSession())
        payload?.chargingWindow?.ongoingChargingSession?.minutesPending
    else if (showChargingBanner())
        payload?.chargingWindow?.ongoingChargingSession?.minutesPending
    else null
