/*
 * Adapts a success callback that expects ChargingSessionData so it can take a list of
 * SessionDisplayData, casting the list and passing it on with the response time given at
 * construction.
 */
package com.midetia.cosmopolitan.services

import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData

class SessionDisplayAdapter(private val success: (Double, ChargingSessionData) -> Unit,
                                     private val responseTime: Double) :
        ( List<SessionDisplayData> ) -> Unit{
    override fun invoke(it: List<SessionDisplayData>) {
        success(responseTime,it as ChargingSessionData)
    }
}
