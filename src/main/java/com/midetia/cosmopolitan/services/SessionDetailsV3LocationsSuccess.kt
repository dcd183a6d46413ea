/*
 * Receives a list of LocationsData and forwards it, cast to ChargingSessionData, to the success
 * callback, prefixed by the responseTime fixed when constructed.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class SessionDetailsV3LocationsSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (List<LocationsData>) -> Unit {
    override fun invoke(it: List<LocationsData>) {
        success.invoke(responseTime, it as ChargingSessionData)
    }
}
