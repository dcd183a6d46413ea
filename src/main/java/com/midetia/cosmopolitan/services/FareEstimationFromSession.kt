/*
 * Adapts a time-taking success callback to one taking ChargingSessionData, adding the fixed time
 * and casting the session to FareEstimationData.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.FareEstimationData

class FareEstimationFromSession(
    private val success: (Double, FareEstimationData) -> Unit,
    private val responseTime: Double
) : ((ChargingSessionData) -> Unit) {
    /**
     * Throws ClassCastException unless the session instance also implements FareEstimationData.
     */
    override fun invoke(session: ChargingSessionData) {
        success(responseTime, session as FareEstimationData)
    }
}
