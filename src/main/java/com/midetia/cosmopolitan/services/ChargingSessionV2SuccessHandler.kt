/*
 * Turns a callback that takes a response time and a list into a single-argument handler for
 * ChargingSessionData, supplying the time captured at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class ChargingSessionV2SuccessHandler(private val success: (responseTime: Double, response: List<LocationsData>) -> Unit
                                      , private val responseTime: Double) : (ChargingSessionData) -> Unit {

    /**
     * Forwards resData, cast to List<LocationsData>, so the callback receives it as a location
     * list.
     */
    override fun invoke(resData: ChargingSessionData) {
        return success(responseTime, resData as List<LocationsData>)
    }

}
