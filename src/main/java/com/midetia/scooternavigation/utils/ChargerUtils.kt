/*
 * Maps a charger status to an image name: the selected charger's party gets a VIDA_GRID available
 * or unavailable image, other chargers get an INFO_GRID name per status, with null or unlisted
 * statuses meaning closed.
 */
package com.midetia.scooternavigation.utils

import com.obbetia.connectedplatformlib.constants.PointStatus
import com.midetia.cosmopolitan.gridcore.models.LocationsData

internal fun getStatusImageName(
    statusCode: PointStatus?,
    partyId: String?,
    selectedCharger: LocationsData,
): String {
    // Two null party ids also count as a match.
    return if (partyId == selectedCharger.partyId) {
        if (statusCode == PointStatus.AVAILABLE) {
            "VIDA_GRID_AVAILABLE"
        } else {
            "VIDA_GRID_UNAVAILABLE"
        }
    } else {
        when (statusCode) {
            PointStatus.AVAILABLE -> "INFO_GRID_AVAILABLE"
            PointStatus.IN_USE -> "INFO_GRID_ENGAGE"
            PointStatus.MAINTENANCE -> "INFO_GRID_MAINTAINCE"
            else -> "INFO_GRID_CLOSED"
        }
    }
}
