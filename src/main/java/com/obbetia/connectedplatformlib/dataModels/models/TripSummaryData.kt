package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

/**
 * The [TripSummaryData] is a data class used to store the trip summary data.
 *
 * @property fuelSavingsIN The fuel savings in IN.
 * @property fuelSavingsNP The fuel savings in NP.
 * @property longestRide The longest ride data.
 * @property longestWarp The longest warp data.
 * @property longestWarpPlus The longest warp plus data.
 * @property longestCruise The longest cruise data.
 * @property topSpeeds The top speeds data.
 */
@Serializable
data class TripSummaryData(
        var fuelSavingsIN: String? = null,
        var fuelSavingsNP: String? = null,
        var longestRide: SummaryRideData? = null,
        var longestWarp: SummaryRideData? = null,
        var longestWarpPlus: SummaryRideData? = null,
        var longestCruise: SummaryRideData? = null,
        var topSpeeds: MutableList<SummaryTopSpeedData>? = null
)
