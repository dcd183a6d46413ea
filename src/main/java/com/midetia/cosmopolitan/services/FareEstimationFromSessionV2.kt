package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

/**
 * Same adapter as FareEstimationFromSession; the response time is fixed when the adapter is
 * built.
 */
class FareEstimationFromSessionV2(
    private val success: (Double, FareEstimationData) -> Unit,
    private val responseTime: Double
) : ((ChargingSessionData) -> Unit) {
    override fun invoke(session: ChargingSessionData) {
        // Throws ClassCastException unless the session data is also a FareEstimationData.
        success(responseTime, session as FareEstimationData)
    }
}
