/*
 * Wraps a success callback as a function of ChargingSessionData, binding a response time fixed at
 * construction to every call.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class ChargingSessionV2SuccessForwarder(
    private val responseCallback: (responseTime: Double, response: List<LocationsData>) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit {


    /**
     * Passes the stored response time with the data cast to List<LocationsData>.
     */
    override fun invoke(data: ChargingSessionData) {
        return responseCallback(responseTime, data as List<LocationsData>)
    }




}
