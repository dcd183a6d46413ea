/*
 * Adapts a fare-estimate callback to the session success callback by casting the
 * FareEstimationData to ChargingSessionData and passing it with the stored responseTime.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class SessionDetailsV3FareHandler(
    private val success: (responseTime: Double, startSession: ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {
    override fun invoke(it: FareEstimationData) {
        success(responseTime, it as ChargingSessionData)
    }

}
