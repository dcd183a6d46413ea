/*
 * Handles a list of session display entries by passing it, typed as ChargingSessionData, to the
 * success callback along with the response time it was created with.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class SessionDetailsV2DisplayHandler(
    private val success: (Double, ChargingSessionData) -> Unit,
    private val responseTime: Double
) : (List<SessionDisplayData>) -> Unit {
    override fun invoke(displayData: List<SessionDisplayData>) {
        success(responseTime, displayData as ChargingSessionData)
    }

}
