/*
 * Adapts a success callback that expects ChargingSessionData so it can take a list of
 * LocationsData, casting the list and passing it on with the stored response time.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class SessionLocationsAdapter(private val success: (Double, ChargingSessionData) -> Unit,
                                       private val responseTime:Double ) :
        ( List<LocationsData> ) -> Unit{
    override fun invoke(it: List<LocationsData>) {
        success(responseTime,it as ChargingSessionData)
    }
}
