/*
 * Serializable ride-highlight record: a metric string with optional ride, distance and recent-ride
 * data; every field defaults to null, so omitted keys decode.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

@Serializable
data class RideHighLightsItem(
    var metric: String? = null,
    var rideData: RideData? = null,
    var distance: DistanceData? = null,
    var recentRide: RecentRide? = null,
)
