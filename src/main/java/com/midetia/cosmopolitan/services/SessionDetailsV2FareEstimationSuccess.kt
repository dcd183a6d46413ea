/*
 * Adapts a callback that takes a response time and ChargingSessionData into one that takes
 * FareEstimationData. When invoked, it passes the fixed responseTime and the value cast to
 * ChargingSessionData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class SessionDetailsV2FareEstimationSuccess(
    private val success: ((responseTime: Double, responseData: ChargingSessionData) -> Unit),
    private val responseTime: Double,
) :
    (FareEstimationData) -> Unit {
    override fun invoke(it: FareEstimationData) {
        success.invoke(responseTime, it as ChargingSessionData)
    }
}
