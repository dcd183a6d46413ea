/*
 * Holds one ride-grid node's id, name, MAC, distance, bearing, last ping time, direct-link flag
 * and Location.
 */
package com.zalnelia.bluconnect.device

import android.location.Location

data class RideGridDevice(
    val nodeId: Int,
    val name: String,
    val macAddress: String,
    val distance: Int,
    val lastPingTime: Long,
    val directConnection: Boolean,
    val bearing: Int,
    val location: Location
) {
    companion object
}
