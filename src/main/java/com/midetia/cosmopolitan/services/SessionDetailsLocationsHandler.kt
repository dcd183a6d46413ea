/*
 * Accepts a list of locations and passes it to the success callback typed as ChargingSessionData,
 * together with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class SessionDetailsLocationsHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (List<LocationsData>) -> Unit {
    override fun invoke(locations: List<LocationsData>) {
        success(responseTime, locations as ChargingSessionData)
    }

}
