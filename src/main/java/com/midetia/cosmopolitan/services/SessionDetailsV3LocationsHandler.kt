/*
 * Adapts a locations-list callback to the session success callback, casting the received list to
 * ChargingSessionData and passing it with the responseTime captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class SessionDetailsV3LocationsHandler(
    private val success: (responseTime: Double, startSession: ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success(responseTime, it as ChargingSessionData)
    }
}
