/*
 * Adapts a fare estimation result to the shared success signature, passing it on as
 * ChargingSessionData together with the response time stored at construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class SessionDetailsFareHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (FareEstimationData) -> Unit {
    override fun invoke(fareEstimation: FareEstimationData) {
        success(responseTime, fareEstimation as ChargingSessionData)
    }

}
