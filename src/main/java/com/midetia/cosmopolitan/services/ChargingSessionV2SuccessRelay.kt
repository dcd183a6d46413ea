/*
 * Relays ChargingSessionData to a success callback together with a response time that was fixed
 * when the relay was built.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.gridcore.models.LocationsData

class ChargingSessionV2SuccessRelay(
    private val success: (responseTime: Double, response: List<LocationsData>) -> Unit,
    private val responseTime: Double
) : (ChargingSessionData) -> Unit{

    /**
     * Each invocation calls success once, casting resData to List<LocationsData>.
     */
    override fun invoke(resData: ChargingSessionData) {
        return success(responseTime, resData as List<LocationsData>)
    }


}
